/*
 * Binds the activity's views for ButterKnife. Each id is looked up in the source view, and a
 * required view that is missing throws with the message given. Taps on the comment label, collect
 * icon and share icon are sent to the activity's onClick through debounced listeners. Those
 * clickable views are also kept in fields so unbind can detach their listeners after clearing the
 * activity's view fields.
 */
package com.lorromex.aijiyuan._activity._community._content._details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.CheckedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeat call is detected.
   */
  private ContentDetailsActivity target;

  private View viewTvComment;

  private View viewIvCollect;

  private View viewIvShare;

  public ContentDetailsActivity_ViewBinding(final ContentDetailsActivity target, View source) {
    this.target = target;

    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    View view;
    // The description string names the field and method that the error reports if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", CheckedImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    // The share icon has no field on the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContentDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComments = null;
    target.tvComment = null;
    target.ivComment = null;
    target.ivCollect = null;
    target.rlComment = null;
    target.tvUnreadNum = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous callbacks.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
