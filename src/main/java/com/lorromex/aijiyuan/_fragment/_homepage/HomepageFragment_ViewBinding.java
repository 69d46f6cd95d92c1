/*
 * Binds HomepageFragment's fields to views in its inflated layout and routes view events to it.
 * Page selections go to onPageSelected. Taps on the error view, reporter button, search text and
 * publish button go to onClick through debouncing listeners. unbind undoes all of this once: it
 * nulls the fragment's view fields and removes every listener added here, and a second call throws
 * IllegalStateException.
 */
package com.lorromex.aijiyuan._fragment._homepage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.MarqueeSwitcherView;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as a guard against a second unbind.
   */
  private HomepageFragment target;

  /**
   * The view references below are kept only so that unbind can detach the listeners it added.
   */
  private View viewPagerView;

  private View errorView;

  private View reporterView;

  private View searchView;

  private View publishView;

  /**
   * Kept so that unbind can remove exactly this listener instance.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type; the quoted text
    // names the field in the error message.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeSwitcherView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll and scroll-state events are ignored.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
              int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int p1) {
        target.onPageSelected(p1);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    view = Utils.findRequiredView(source, R.id.view_error, "field 'viewError' and method 'onClick'");
    target.viewError = view;
    errorView = view;
    // A debouncing listener ignores repeated clicks until the previous one has been handled, which
    // keeps a double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reporter, "field 'ivReporter' and method 'onClick'");
    target.ivReporter = Utils.castView(view, R.id.iv_reporter, "field 'ivReporter'", ImageView.class);
    reporterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    // Makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeView = null;
    target.rvCategory = null;
    target.viewPager = null;
    target.viewError = null;
    target.ivReporter = null;
    target.ivBg = null;
    target.ivIcon = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    reporterView.setOnClickListener(null);
    reporterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
