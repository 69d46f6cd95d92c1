/*
 * Connects MainActivity to its layout through Butter Knife. The constructor stores rgMain,
 * rbVisual and rbCommunity in the activity. It sends check changes from five radio buttons to
 * onCheckChanged and page selections from the pager to onPageSelected. It keeps each view that has
 * a listener, and the page listener itself, so unbind can remove exactly what it added. unbind may
 * be called only once.
 */
package com.lorromex.aijiyuan._activity._main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private MainActivity target;

  private View rbVisualView;

  private View rbCommunityView;

  private View rbHomepageView;

  private View rbConvenientView;

  private View rbMineView;

  private View viewPagerView;

  /**
   * The same listener instance is needed later, since removeOnPageChangeListener matches the
   * object that was added.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_visual, "field 'rbVisual' and method 'onCheckChanged'");
    target.rbVisual = Utils.castView(view, R.id.rb_visual, "field 'rbVisual'", RadioButton.class);
    rbVisualView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_community, "field 'rbCommunity' and method 'onCheckChanged'");
    target.rbCommunity = Utils.castView(view, R.id.rb_community, "field 'rbCommunity'", RadioButton.class);
    rbCommunityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // This radio button only gets a listener; the activity has no field for it, and the same holds
    // for rb_convenient and rb_mine.
    view = Utils.findRequiredView(source, R.id.rb_homepage, "method 'onCheckChanged'");
    rbHomepageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_convenient, "method 'onCheckChanged'");
    rbConvenientView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "method 'onCheckChanged'");
    rbMineView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // The pager is looked up here only to attach the listener; the activity reads it into its
    // static field itself in initData.
    view = Utils.findRequiredView(source, R.id.view_pager, "method 'onPageSelected'");
    viewPagerView = view;
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      // Scroll progress is not used; only page selection is forwarded.
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
        
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
        
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three fields were set in the constructor, so only they are nulled.
    target.rgMain = null;
    target.rbVisual = null;
    target.rbCommunity = null;

    ((CompoundButton) rbVisualView).setOnCheckedChangeListener(null);
    rbVisualView = null;
    ((CompoundButton) rbCommunityView).setOnCheckedChangeListener(null);
    rbCommunityView = null;
    ((CompoundButton) rbHomepageView).setOnCheckedChangeListener(null);
    rbHomepageView = null;
    ((CompoundButton) rbConvenientView).setOnCheckedChangeListener(null);
    rbConvenientView = null;
    ((CompoundButton) rbMineView).setOnCheckedChangeListener(null);
    rbMineView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
  }
}
