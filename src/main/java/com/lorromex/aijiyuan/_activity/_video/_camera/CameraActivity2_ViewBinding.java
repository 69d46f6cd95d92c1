/*
 * Binds a CameraActivity2's view fields to views found by resource id in a source view tree, and
 * routes clicks on seven of those views to the activity's single onClick method. The constructor
 * does all lookups and listener wiring in one pass; unbind later nulls the activity's fields and
 * detaches the listeners. The activity and this object share the bound fields, and unbind can run
 * only once per binding.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.veldazo.cameraview.camera.CameraGLView;
import com.veldazo.cameraview.camera.CameraRecordTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses this field to detect a repeated call.
   */
  private CameraActivity2 target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to detach their listeners after nulling those fields.
   */
  private View viewCapture;

  private View viewFilter;

  private View viewFlash;

  private View viewChangeCamera;

  private View viewMenu;

  private View viewHome;

  private View viewRecordDel;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type, so
   * the layout must contain every id used below.
   */
  public CameraActivity2_ViewBinding(final CameraActivity2 target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", CameraGLView.class);
    // The lookup and cast are split so the same view can be stored in the activity field, saved in
    // viewCapture, and given a listener.
    view = Utils.findRequiredView(source, R.id.button_capture, "field 'capture' and method 'onClick'");
    target.capture = Utils.castView(view, R.id.button_capture, "field 'capture'", CameraRecordTextView.class);
    viewCapture = view;
    // Every listener calls the same target.onClick, so that method must tell the buttons apart by
    // the view it receives. The debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFilter, "field 'filterButton' and method 'onClick'");
    target.filterButton = Utils.castView(view, R.id.buttonFilter, "field 'filterButton'", ImageView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFlash, "field 'buttonFlash' and method 'onClick'");
    target.buttonFlash = Utils.castView(view, R.id.buttonFlash, "field 'buttonFlash'", ImageView.class);
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ChangeCamera, "field 'switchCamera' and method 'onClick'");
    target.switchCamera = Utils.castView(view, R.id.button_ChangeCamera, "field 'switchCamera'", ImageView.class);
    viewChangeCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // focusView gets no click listener, so it has no saved view here and unbind only nulls its
    // field.
    target.focusView = Utils.findRequiredViewAsType(source, R.id.camera_rl_focus, "field 'focusView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonMenu, "field 'buttonMenu' and method 'onClick'");
    target.buttonMenu = Utils.castView(view, R.id.buttonMenu, "field 'buttonMenu'", ImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHome, "field 'buttonHome' and method 'onClick'");
    target.buttonHome = Utils.castView(view, R.id.buttonHome, "field 'buttonHome'", ImageView.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_del, "field 'buttonRecordDelete' and method 'onClick'");
    target.buttonRecordDelete = Utils.castView(view, R.id.btn_record_del, "field 'buttonRecordDelete'", ImageView.class);
    viewRecordDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both layouts are plain field bindings with no listener.
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.camera_toptitle, "field 'topTitleLayout'", LinearLayout.class);
    target.mergeProgressLayout = Utils.findRequiredViewAsType(source, R.id.camera_mergevideo_showprogress, "field 'mergeProgressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after the field is nulled on the next line.
    CameraActivity2 target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.capture = null;
    target.filterButton = null;
    target.buttonFlash = null;
    target.switchCamera = null;
    target.focusView = null;
    target.buttonMenu = null;
    target.buttonHome = null;
    target.buttonRecordDelete = null;
    target.topTitleLayout = null;
    target.mergeProgressLayout = null;

    // Each listener captures the activity, so clearing it stops the views from holding that
    // activity reference after unbind.
    viewCapture.setOnClickListener(null);
    viewCapture = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewChangeCamera.setOnClickListener(null);
    viewChangeCamera = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewRecordDel.setOnClickListener(null);
    viewRecordDel = null;
  }
}
