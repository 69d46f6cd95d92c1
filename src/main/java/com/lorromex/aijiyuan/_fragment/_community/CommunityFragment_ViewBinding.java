/*
 * Binds CommunityFragment's radio group, content button and ViewPager. It wires all three radio
 * buttons to onCheckChanged and the pager's page selection to onPageSelected. The activity and
 * ask-bar buttons are not stored on the fragment, and their views are kept here only so unbind can
 * detach their listeners. unbind nulls the fragment's fields, removes each listener it added and
 * throws if called twice.
 */
package com.lorromex.aijiyuan._fragment._community;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View rbContentView;

  private View viewPagerView;

  /**
   * Kept because a ViewPager listener has to be removed with the same instance that was added.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  private View rbActivityView;

  private View rbAskbarView;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_content, "field 'rbContent' and method 'onCheckChanged'");
    target.rbContent = Utils.castView(view, R.id.rb_content, "field 'rbContent'", RadioButton.class);
    rbContentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    target.rgCommunity = Utils.findRequiredViewAsType(source, R.id.rg_community, "field 'rgCommunity'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded, and the scroll callbacks are left empty.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    // Looked up only for its listener, with no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.rb_activity, "method 'onCheckChanged'");
    rbActivityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_askbar, "method 'onCheckChanged'");
    rbAskbarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // The cleared target marks the binding as spent, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbContent = null;
    target.rgCommunity = null;
    target.viewPager = null;

    ((CompoundButton) rbContentView).setOnCheckedChangeListener(null);
    rbContentView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    ((CompoundButton) rbActivityView).setOnCheckedChangeListener(null);
    rbActivityView = null;
    ((CompoundButton) rbAskbarView).setOnCheckedChangeListener(null);
    rbAskbarView = null;
  }
}
