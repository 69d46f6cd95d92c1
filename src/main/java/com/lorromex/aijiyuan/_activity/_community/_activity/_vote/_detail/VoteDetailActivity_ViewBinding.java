/*
 * Binds VoteDetailActivity's four view fields from the inflated layout and wires the vote button's
 * click to onViewClicked; unbind undoes both. Each lookup throws if its id is missing or the view
 * has the wrong type. unbind may run only once.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote._detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.umeng.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  private VoteDetailActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the target's tvVote field has
   * been cleared.
   */
  private View tvVoteView;

  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, com.lorromex.hangkonggang.R.id.tv_vote, "field 'tvVote' and method 'onViewClicked'");
    target.tvVote = Utils.castView(view, com.lorromex.hangkonggang.R.id.tv_vote, "field 'tvVote'", TextView.class);
    tvVoteView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // passing the click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.video_player, "field 'videoPlayer'", JzvdStd.class);
    target.ivCover = Utils.findRequiredViewAsType(source, com.lorromex.hangkonggang.R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvVote = null;
    target.videoPlayer = null;
    target.ivCover = null;

    tvVoteView.setOnClickListener(null);
    tvVoteView = null;
  }
}
