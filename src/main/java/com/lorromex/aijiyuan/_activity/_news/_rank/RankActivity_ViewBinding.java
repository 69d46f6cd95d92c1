/*
 * Binds RankActivity's tab list and pager from its layout and forwards the pager's page selection
 * to onPageSelected; unbind clears the fields and detaches that listener. A second unbind throws
 * because the target has already been cleared.
 */
package com.lorromex.aijiyuan._activity._news._rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  /**
   * Held so that unbind removes the listener from the same pager it was added to.
   */
  private View pagerView;

  private ViewPager.OnPageChangeListener pageListener;

  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    pagerView = view;
    // Only onPageSelected is forwarded; scroll progress and scroll state changes are ignored.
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
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // Rejects a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
    pageListener = null;
    pagerView = null;
  }
}
