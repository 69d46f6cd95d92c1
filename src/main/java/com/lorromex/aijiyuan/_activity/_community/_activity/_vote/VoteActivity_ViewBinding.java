/*
 * Connects VoteActivity to its layout: the constructor finds each required view, casts it to the
 * field's type and assigns it, routes taps on the share icon and the detail text to onViewClicked,
 * and forwards page selections from the pager to onPageSelected. unbind can run once; it clears
 * every field, detaches both click listeners and removes the page listener, and a second call
 * throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.aijiyuan._witget.SongTextView;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.AspectRatioImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VoteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private VoteActivity target;

  /**
   * This and the next view field hold the views that carry listeners, so unbind can detach them
   * after the target's fields are nulled.
   */
  private View ivRightView;

  private View tvDetailView;

  private View viewPagerView;

  /**
   * Kept because removeOnPageChangeListener needs the same instance that was added.
   */
  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both for the field, after a type-checked cast, and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debounced, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", AspectRatioImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SongTextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", SongTextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", SongTextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", SongTextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", SongTextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", SongTextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    // The detail text shares onViewClicked with the share icon; the handler tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", SongTextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll progress and state changes are ignored.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivBanner = null;
    target.tvTitle = null;
    target.tvJoinNum = null;
    target.tvVoteNum = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvIntroduce = null;
    target.rvDetail = null;
    target.tvDetail = null;
    target.viewPager = null;

    // Listeners are removed through the saved views, since the target's fields were nulled just
    // above.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
  }
}
