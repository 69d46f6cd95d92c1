/*
 * Connects CelebrityFragment's views and callbacks from a view tree. It assigns the recyclerView,
 * viewPager and viewError fields, forwards the pager's page selections to onPageSelected, and
 * forwards clicks on the error view to onClick. It keeps its own references to the pager, its
 * listener and the error view, so unbind can detach exactly those listeners before nulling
 * everything. A second unbind throws because the target is already null.
 */
package com.lorromex.aijiyuan._activity._celebrity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CelebrityFragment_ViewBinding implements Unbinder {
  private CelebrityFragment target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  private View viewErrorView;

  public CelebrityFragment_ViewBinding(final CelebrityFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll progress and scroll-state events are ignored.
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
    view = Utils.findRequiredView(source, R.id.view_error, "field 'viewError' and method 'onClick'");
    target.viewError = view;
    viewErrorView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CelebrityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.viewError = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    // The listener is removed from the stored pager reference before being cleared, so the pager
    // no longer calls into a fragment whose view fields are now null.
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    viewErrorView.setOnClickListener(null);
    viewErrorView = null;
  }
}
