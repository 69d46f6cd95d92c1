/*
 * Fills a UserHomepageActivity's view fields from an inflated layout and wires its listeners, in
 * the Butter Knife style. The constructor looks up each required id in source, casts the view and
 * assigns it to the activity. Views that also get a listener are kept in fields here: five
 * debounced click listeners all forward to activity.onClick, and a page change listener forwards
 * onPageSelected. unbind must follow construction exactly once; it nulls the activity's fields and
 * detaches every listener this class attached.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.aijiyuan._witget.RoundAvatarImageView;
import com.lorromex.hangkonggang.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Binding target; it is set to null in unbind, which is how a second unbind call is detected.
   */
  private UserHomepageActivity activity;

  /**
   * Kept only so unbind can clear the click listener set on this view.
   */
  private View ivMenuView;

  private View viewPagerView;

  /**
   * The same instance must be handed to removeOnPageChangeListener, so it is stored rather than
   * created inline.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  private View ivAvatarView;

  private View ctvFocusView;

  private View ctvFocusToolbarView;

  private View ivBackGroundView;

  public UserHomepageActivity_ViewBinding(final UserHomepageActivity activity, View source) {
    this.activity = activity;

    // Reused for every lookup that also needs a listener; views that only fill a field go through
    // findRequiredViewAsType directly.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivMenu' and method 'onClick'");
    activity.ivMenu = Utils.castView(view, R.id.iv_right, "field 'ivMenu'", AppCompatImageView.class);
    ivMenuView = view;
    // Debounced so a quick double tap reaches activity.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share activity.onClick, which has to tell them apart by the id
        // of the view it receives.
        activity.onClick(p0);
      }
    });
    // No listener is attached here, so unlike the clickable views ivBack is not tracked for
    // unbinding.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    activity.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; the scroll callbacks are left empty.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        activity.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    activity.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundAvatarImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    activity.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    activity.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    activity.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_focus, "field 'ctvFocus' and method 'onClick'");
    activity.ctvFocus = Utils.castView(view, R.id.ctv_focus, "field 'ctvFocus'", CheckedTextView.class);
    ctvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    activity.ivAvatarToolbar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_toolbar, "field 'ivAvatarToolbar'", RoundAvatarImageView.class);
    activity.tvNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_name_toolbar, "field 'tvNameToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_focus_toolbar, "field 'ctvFocusToolbar' and method 'onClick'");
    activity.ctvFocusToolbar = Utils.castView(view, R.id.ctv_focus_toolbar, "field 'ctvFocusToolbar'", CheckedTextView.class);
    ctvFocusToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_backGround, "field 'ivBackGround' and method 'onClick'");
    activity.ivBackGround = Utils.castView(view, R.id.iv_backGround, "field 'ivBackGround'", AppCompatImageView.class);
    ivBackGroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy lets this.activity be cleared before the activity's fields are reset.
    UserHomepageActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind throws at the check above instead of touching views that
    // are already null.
    this.activity = null;

    // Nulling these stops the activity from holding the view hierarchy after unbinding.
    activity.ivMenu = null;
    activity.ivBack = null;
    activity.viewPager = null;
    activity.ivAvatar = null;
    activity.tvName = null;
    activity.tvType = null;
    activity.tvNum = null;
    activity.tvField = null;
    activity.tvDes = null;
    activity.ctvFocus = null;
    activity.rvCategory = null;
    activity.ivAvatarToolbar = null;
    activity.tvNameToolbar = null;
    activity.ctvFocusToolbar = null;
    activity.appBar = null;
    activity.ivBackGround = null;

    // Detaching listeners drops the anonymous classes that capture the activity, so the views no
    // longer reach it.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ctvFocusView.setOnClickListener(null);
    ctvFocusView = null;
    ctvFocusToolbarView.setOnClickListener(null);
    ctvFocusToolbarView = null;
    ivBackGroundView.setOnClickListener(null);
    ivBackGroundView = null;
  }
}
