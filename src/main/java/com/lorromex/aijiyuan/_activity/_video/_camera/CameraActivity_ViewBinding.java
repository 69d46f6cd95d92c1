/*
 * Connects CameraActivity's views to its fields and sends clicks from seven views to its single
 * onClick(View) handler, using ButterKnife's lookup helpers. The constructor must get a root view
 * whose layout holds every listed id. A missing id or a view of the wrong type throws at bind
 * time. Views that get a listener are also kept in private fields so that unbind can detach them.
 * unbind clears the activity's fields and may run only once.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.lorromex.shortvideolibrary.view.SectionProgressBar;
import com.veldazo.cameraview.camera.CameraGLView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private CameraActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners. Gallery,
   * camera, filter and flash have no activity field, so these fields are their only references.
   */
  private View recordView;

  private View deleteView;

  private View okView;

  private View galleryView;

  private View cameraButton;

  private View filterView;

  private View flashView;

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has another type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraGLView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once and then cast, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onClick'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    recordView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the next frame. Every
    // handler passes the clicked view to the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onClick'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SectionProgressBar.class);
    // From here on, the views have no activity field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    cameraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash, "method 'onClick'");
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    CameraActivity target = this.target;
    // A second call fails here before it can reach the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvDuration = null;
    target.ivBack = null;
    target.cameraView = null;
    target.llMenu = null;
    target.ivRecord = null;
    target.ivDelete = null;
    target.ivOk = null;
    target.ivFocus = null;
    target.progressBar = null;

    // Removing each listener releases the anonymous listener objects, which hold the activity.
    recordView.setOnClickListener(null);
    recordView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    okView.setOnClickListener(null);
    okView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    cameraButton.setOnClickListener(null);
    cameraButton = null;
    filterView.setOnClickListener(null);
    filterView = null;
    flashView.setOnClickListener(null);
    flashView = null;
  }
}
