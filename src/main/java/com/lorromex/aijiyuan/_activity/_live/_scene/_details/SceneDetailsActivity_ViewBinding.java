/*
 * Connects SceneDetailsActivity's six view fields to the inflated layout and routes view events to
 * its handler methods. Checked changes on both radio buttons go to onCheckChanged, page selection
 * goes to onPageSelected, and share taps go to onViewClicked. The binding keeps its own references
 * to those views and to the page listener, so unbind can detach exactly what the constructor
 * attached.
 */
package com.lorromex.aijiyuan._activity._live._scene._details;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

public class SceneDetailsActivity_ViewBinding implements Unbinder {
  private SceneDetailsActivity target;

  /**
   * Kept only so unbind can remove this button's checked-change listener.
   */
  private View rbLiveView;

  private View rbChatView;

  /**
   * Kept with the listener below so unbind can remove that listener from this pager.
   */
  private View viewPagerView;

  /**
   * The same instance must be passed to removeOnPageChangeListener, because a ViewPager can hold
   * several page listeners at once.
   */
  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View ivShareView;

  public SceneDetailsActivity_ViewBinding(final SceneDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    // findRequiredView throws with this description when the id is not in the layout, so the
    // layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.rb_live, "field 'rbLive' and method 'onCheckChanged'");
    target.rbLive = Utils.castView(view, R.id.rb_live, "field 'rbLive'", AppCompatRadioButton.class);
    rbLiveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chat, "field 'rbChat' and method 'onCheckChanged'");
    target.rbChat = Utils.castView(view, R.id.rb_chat, "field 'rbChat'", AppCompatRadioButton.class);
    rbChatView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(buttonView, isChecked);
      }
    });
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; the scroll and scroll-state callbacks are left empty.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener drops rapid repeated taps on share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SceneDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.rbLive = null;
    target.rbChat = null;
    target.rgType = null;
    target.viewPager = null;
    target.ivShare = null;

    ((CompoundButton) rbLiveView).setOnCheckedChangeListener(null);
    rbLiveView = null;
    ((CompoundButton) rbChatView).setOnCheckedChangeListener(null);
    rbChatView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
