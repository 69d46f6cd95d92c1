/*
 * Binds FuseTypeFragment's views from its inflated layout, routes the pager's page selection to
 * onPageSelected and routes error view clicks to onClick; unbind undoes all of it. The constructor
 * needs the layout to exist already. unbind may run only once, because a second call finds the
 * target cleared and throws.
 */
package com.lorromex.aijiyuan._activity._news._fuse._type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FuseTypeFragment_ViewBinding implements Unbinder {
  private FuseTypeFragment target;

  /**
   * Kept so that unbind detaches the listener from the same view it was added to.
   */
  private View pagerView;

  private ViewPager.OnPageChangeListener pageListener;

  private View errorView;

  public FuseTypeFragment_ViewBinding(FuseTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    pagerView = view;
    // Only page selection is forwarded; scroll progress and scroll state changes are ignored.
    pageListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageListener);
    view = Utils.findRequiredView(source, R.id.view_error, "field 'viewError' and method 'onClick'");
    target.viewError = view;
    errorView = view;
    // The debouncing listener drops further clicks that arrive before the main thread has handled
    // the first one, so a rapid double tap on the error view sends one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuseTypeFragment target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.viewError = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
    pageListener = null;
    pagerView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
