/*
 * Connects the activity's layout to its fields and handlers. Each required view is looked up by
 * id, cast to the field's type and stored, and clicks on the five buttons all go to onViewClicked.
 * Edits to the content field reach afterTextChanged through a TextWatcher that uses only the
 * after-change callback. Views that carry a listener are kept in fields so unbind can detach them,
 * after which the binding cannot be used again.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishTaskProcessActivity_ViewBinding implements Unbinder {
  private PublishTaskProcessActivity target;

  private View tvLeftView;

  private View tvRightView;

  private View etContentView;

  private TextWatcher contentTextWatcher;

  private View tvImageView;

  private View tvVideoView;

  private View ivVideoDeleteView;

  public PublishTaskProcessActivity_ViewBinding(final PublishTaskProcessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on publish does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The content field has both a field and a method binding, so its view is kept for removing
    // the watcher later.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'afterTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    contentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    tvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlVideo = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    // The delete icon has only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "method 'onViewClicked'");
    ivVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTaskProcessActivity target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then each listener, the content watcher included, is removed from
    // the view it was added to, so the activity no longer holds the views and the views no longer
    // hold the activity.
    target.tvLeft = null;
    target.tvRight = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvPhoto = null;
    target.tvImage = null;
    target.tvVideo = null;
    target.tvHint = null;
    target.rlVideo = null;
    target.jzvdStd = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ((TextView) etContentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    etContentView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    ivVideoDeleteView.setOnClickListener(null);
    ivVideoDeleteView = null;
  }
}
