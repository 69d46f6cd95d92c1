/*
 * Connects PoliticsActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id and casts it into the matching activity field. It
 * then installs listeners that forward page selection, publish clicks and the two tab buttons'
 * checked changes to the activity's methods. The views carrying listeners are kept in fields so
 * unbind can detach every listener and null every reference, after which the binding cannot be
 * used again.
 */
package com.lorromex.aijiyuan._activity._politics;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

public class PoliticsActivity_ViewBinding implements Unbinder {
  private PoliticsActivity target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  private View rbPublishView;

  private View rbTvView;

  private View rbDepartmentView;

  public PoliticsActivity_ViewBinding(final PoliticsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the layout lacks the id, so a
    // renamed view is caught at bind time.
    target.rgPolitics = Utils.findRequiredViewAsType(source, R.id.rg_politics, "field 'rgPolitics'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Kept so unbind can remove exactly this listener instance from the pager.
    viewPagerView = view;
    // Only page selection is forwarded; scroll progress and scroll-state changes are ignored.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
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
    view = Utils.findRequiredView(source, R.id.rb_publish, "field 'rbPublish' and method 'onViewClicked'");
    target.rbPublish = Utils.castView(view, R.id.rb_publish, "field 'rbPublish'", TextView.class);
    rbPublishView = view;
    // The debouncing listener filters taps that arrive too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both tab buttons share onCheckChanged; the activity tells them apart by their index in the
    // radio group.
    view = Utils.findRequiredView(source, R.id.rb_tv, "method 'onCheckChanged'");
    rbTvView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_department, "method 'onCheckChanged'");
    rbDepartmentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    PoliticsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPolitics = null;
    target.viewPager = null;
    target.rbPublish = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    rbPublishView.setOnClickListener(null);
    rbPublishView = null;
    ((CompoundButton) rbTvView).setOnCheckedChangeListener(null);
    rbTvView = null;
    ((CompoundButton) rbDepartmentView).setOnCheckedChangeListener(null);
    rbDepartmentView = null;
  }
}
