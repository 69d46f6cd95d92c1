/*
 * Connects the views in VideoCommentChildActivity's layout to its fields and click handler, and
 * undoes this in unbind. The constructor looks up each required view by id and routes taps on
 * tv_comment, iv_comment and iv_back1 to target.onClick. unbind clears the fields and listeners so
 * the views no longer hold the activity.
 */
package com.lorromex.aijiyuan._activity._video._comment._child;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoCommentChildActivity_ViewBinding implements Unbinder {
  private VideoCommentChildActivity target;

  private View tvCommentView;
  private View ivCommentView;
  private View ivBack1View;

  public VideoCommentChildActivity_ViewBinding(VideoCommentChildActivity target, View view) {
    this.target = target;
    // The quoted text names the field in the error that Utils raises when the layout lacks this
    // id.
    target.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
    tvCommentView = Utils.findRequiredView(view, R.id.tv_comment, "method 'onClick'");
    // DebouncingOnClickListener ignores taps that arrive right after one it has just passed on.
    tvCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    ivCommentView = Utils.findRequiredView(view, R.id.iv_comment, "method 'onClick'");
    ivCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    ivBack1View = Utils.findRequiredView(view, R.id.iv_back1, "method 'onClick'");
    ivBack1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCommentChildActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.rvComment = null;

    // Removing each listener drops its reference to the activity.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
  }
}
