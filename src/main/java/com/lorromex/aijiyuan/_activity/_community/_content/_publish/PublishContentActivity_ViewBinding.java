/*
 * Looks up the publish screen's views in the given root view, stores them in the activity's
 * fields, and routes user input back to the activity. Clicks on seven views (left, right, image,
 * video, reporter, location and video delete) all go through debounced listeners to the one method
 * target.onViewClicked, so the activity must tell them apart by the view it receives. The content
 * field's text watcher forwards only afterTextChanged. Each view given a listener is also kept in
 * a private field so that unbind can detach it. unbind then clears the activity's fields and may
 * run only once.
 */
package com.lorromex.aijiyuan._activity._community._content._publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.AtEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishContentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PublishContentActivity target;

  /**
   * These view fields exist only so unbind can remove listeners without finding the views again.
   */
  private View viewTvLeft;

  private View viewEtContent;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener, which needs the
   * object that was added.
   */
  private TextWatcher textWatcher;

  private View viewTvImage;

  private View viewTvVideo;

  private View viewTvAtReporter;

  private View viewTvLocation;

  private View viewIvVideoDelete;

  private View viewTvRight;

  public PublishContentActivity_ViewBinding(PublishContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the text only names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'afterTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", AtEditText.class);
    viewEtContent = view;
    // Only afterTextChanged forwards, once per edit, after the text is final; the other two
    // callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // rvPhoto gets no listener, so no private view field is kept for it.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    viewTvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at_reporter, "field 'tvAtReporter' and method 'onViewClicked'");
    target.tvAtReporter = Utils.castView(view, R.id.tv_at_reporter, "field 'tvAtReporter'", TextView.class);
    viewTvAtReporter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // rlVideo stays a plain View, so no cast is needed.
    target.rlVideo = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    // This view binds only a method, so the activity gets no field for it and the reference lives
    // only here.
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "method 'onViewClicked'");
    viewIvVideoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishContentActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views.
    target.tvLeft = null;
    target.tvRight = null;
    target.etContent = null;
    target.rvPhoto = null;
    target.tvImage = null;
    target.tvVideo = null;
    target.tvAtReporter = null;
    target.tvHint = null;
    target.tvLocation = null;
    target.rvType = null;
    target.rlVideo = null;
    target.jzvdStd = null;

    // The anonymous listeners hold the activity; detaching them keeps the views from reaching it
    // after unbind.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    ((TextView) viewEtContent).removeTextChangedListener(textWatcher);
    textWatcher = null;
    viewEtContent = null;
    viewTvImage.setOnClickListener(null);
    viewTvImage = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvAtReporter.setOnClickListener(null);
    viewTvAtReporter = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewIvVideoDelete.setOnClickListener(null);
    viewIvVideoDelete = null;
  }
}
