/*
 * Wires CollectActivity's three views. The error view gets a debouncing click listener that calls
 * onClick. The category RecyclerView is looked up by type. The ViewPager gets a page change
 * listener that forwards only page selections to onPageSelected. errorView, pageView and
 * pageChangeListener are kept so unbind can detach exactly the listeners it attached, after which
 * it clears the activity fields.
 */
package com.lorromex.aijiyuan._activity._collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Held separately because target.viewError is nulled first in unbind, yet the click listener
   * still has to be removed from this view.
   */
  private View errorView;

  private View pageView;

  /**
   * The same instance added in the constructor must be passed to removeOnPageChangeListener, so it
   * is kept here.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method and is what the failure message shows if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.view_error, "field 'viewError' and method 'onClick'");
    target.viewError = view;
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    // castView checks that the view found under this id really is a ViewPager before assigning it.
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    pageView = view;
    // The scroll and state callbacks are left empty; only selections reach the activity.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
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
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // target is nulled below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewError = null;
    target.rvCategory = null;
    target.viewPager = null;

    errorView.setOnClickListener(null);
    errorView = null;
    ((ViewPager) pageView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    pageView = null;
  }
}
