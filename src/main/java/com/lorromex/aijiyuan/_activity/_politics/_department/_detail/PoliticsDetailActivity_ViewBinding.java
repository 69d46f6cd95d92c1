/*
 * Butter Knife binding for PoliticsDetailActivity. It finds every annotated view in the inflated
 * layout, stores it in its field, and routes clicks on the share view to onViewClicked. unbind
 * clears the fields and the click listener, and may run only once.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RoundImageView;

public class PoliticsDetailActivity_ViewBinding implements Unbinder {

  private PoliticsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View shareView;

  public PoliticsDetailActivity_ViewBinding(PoliticsDetailActivity target, View view) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.flVideoContainer = Utils.findRequiredViewAsType(view, R.id.fl_video_container, "field 'flVideoContainer'",
        FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'",
        RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.rvPhoto = Utils
        .findRequiredViewAsType(view, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.ivAvatarAn = Utils.findRequiredViewAsType(view, R.id.iv_avatar_an, "field 'ivAvatarAn'",
        RoundImageView.class);
    target.tvNameAn = Utils.findRequiredViewAsType(view, R.id.tv_name_an, "field 'tvNameAn'", TextView.class);
    target.tvTimeAn = Utils.findRequiredViewAsType(view, R.id.tv_time_an, "field 'tvTimeAn'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(view, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.line2 = Utils.findRequiredView(view, R.id.line2, "field 'line2'");
    target.frameLayout = Utils
        .findRequiredViewAsType(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(view, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);

    // Found once as a plain View, then cast for the ivShare field; the same object receives the
    // click listener.
    View shareView = Utils.findRequiredView(view, R.id.iv_right, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(shareView, R.id.iv_right, "field 'ivShare'", ImageView.class);
    this.shareView = shareView;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap shares once.
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on; onViewClicked picks its action by view id.
        target.onViewClicked(clicked);
      }
    });

  }

  @Override
  public void unbind() {
    PoliticsDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.flVideoContainer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAsk = null;
    target.rvPhoto = null;
    target.ivAvatarAn = null;
    target.tvNameAn = null;
    target.tvTimeAn = null;
    target.webView = null;
    target.tvAnswer = null;
    target.line2 = null;
    target.frameLayout = null;
    target.jzvdStd = null;
    target.ivShare = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
