/*
 * Wires the replies screen's views from the inflated layout: two fields, plus three click targets
 * that all forward to onClick. The click views are kept so unbind can detach their listeners and
 * drop the references.
 */
package com.lorromex.aijiyuan._activity._news._comment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class NewsCommentChildActivity_ViewBinding implements Unbinder {
  private NewsCommentChildActivity target;

  private View tvCommentView;

  private View ivCommentView;

  private View ivBackView;

  public NewsCommentChildActivity_ViewBinding(final NewsCommentChildActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails, naming the quoted field, when the layout lacks the id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
    // iv_back is only bound as a field; back clicks arrive through iv_back1.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, across all views it
    // wraps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsCommentChildActivity target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvComment = null;

    // The anonymous listeners capture the final target, so they are detached before the view
    // references are dropped.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
