/*
 * Connects NewsDetailsActivity's layout to the activity: it fills nine view fields and sends taps
 * on eight views to target.onClick. Each lookup fails with an exception naming the field or method
 * when the id is missing from the layout. Unbind reverses this once: it nulls the fields, detaches
 * every click listener and drops the activity reference. A second unbind throws.
 */
package com.lorromex.aijiyuan._activity._news._details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.CheckedImageView;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  /**
   * Kept so unbind can remove the listeners it set. Some of these views are also stored in the
   * activity's fields.
   */
  private View[] clickViews;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // The window's decor view is the search root, so the whole content hierarchy, including the
    // title bar, is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", CheckedImageView.class);
    target.ivBottomBack = Utils.findRequiredViewAsType(source, R.id.iv_bottom_back, "field 'ivBottomBack'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAvatarTop = Utils.findRequiredViewAsType(source, R.id.iv_avatar_top, "field 'ivAvatarTop'", ImageView.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    // The ids iv_avatar_top, iv_bottom_back, iv_collect and tv_comment appear both here and as
    // fields, so those views get both a field and a click listener.
    int[] ids = {R.id.iv_avatar_top, R.id.iv_bottom_back, R.id.iv_comment, R.id.iv_collect, R.id.iv_share, R.id.iv_menu, R.id.tv_comment, R.id.iv_listen_top};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener drops a tap that comes too soon after another, which stops
      // double taps from sending a request twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails here instead of
    // touching a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComments = null;
    target.tvComment = null;
    target.ivCollect = null;
    target.ivBottomBack = null;
    target.rlVideo = null;
    target.rlTitle = null;
    target.ivAvatarTop = null;
    target.tvTitleTop = null;
    target.tvUnreadNum = null;
    // Listeners are cleared before the array is dropped, so none of these views keeps the activity
    // alive through its click listener.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
