/*
 * Wires CenterActivity's views and handlers to the views in a source view, and undoes that wiring
 * on unbind. The constructor fills four fields of the activity and keeps its own reference to each
 * view it gives a listener. It forwards page selection, radio check changes and button clicks to
 * the activity's onPageSelected, onCheckChanged and onViewClicked. unbind uses those references to
 * detach every listener, so it may run only once, after the constructor has completed.
 */
package com.lorromex.aijiyuan._activity._center;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second call throw IllegalStateException.
   */
  private CenterActivity target;

  /**
   * Each view that gets a listener is kept here, including the three radio buttons that have no
   * field on the activity. This lets unbind reach them after it has cleared the activity's fields.
   */
  private View viewPagerView;

  /**
   * Kept so that unbind can remove exactly this listener with removeOnPageChangeListener.
   */
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  private View tvOrganizationView;

  private View tvIngView;

  private View rbNewView;

  private View rbRecommendView;

  private View rbAssignView;

  private View tvPulishView;

  private View tvActivityView;

  private View tvRankView;

  private View tvMineView;

  public CenterActivity_ViewBinding(final CenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view has another type.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; the scroll and scroll-state callbacks stay empty.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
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
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    // tv_organization and tv_ing are stored on the activity and also routed to onViewClicked.
    // Their clicks arrive through DebouncingOnClickListener.doClick.
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onViewClicked'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", AppCompatButton.class);
    tvOrganizationView = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ing, "field 'tvIng' and method 'onViewClicked'");
    target.tvIng = Utils.castView(view, R.id.tv_ing, "field 'tvIng'", AppCompatButton.class);
    tvIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons are looked up only to attach, and later detach, the check listener. The
    // cast assumes the layout puts a checkable view under each of these ids.
    view = Utils.findRequiredView(source, R.id.rb_new, "method 'onCheckChanged'");
    rbNewView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires both for the button being unchecked and for the newly checked one in a switch;
        // onCheckChanged acts only when isChecked is true.
        target.onCheckChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recommend, "method 'onCheckChanged'");
    rbRecommendView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_assign, "method 'onCheckChanged'");
    rbAssignView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(buttonView, isChecked);
      }
    });
    // The remaining four buttons only take clicks and share onViewClicked, which picks the action
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_pulish, "method 'onViewClicked'");
    tvPulishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onViewClicked'");
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind fail at once.
    CenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of the torn-down layout.
    target.rgType = null;
    target.viewPager = null;
    target.tvOrganization = null;
    target.tvIng = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // After each page, click or check listener is removed, the stored view is nulled, so this
    // binding keeps no views either.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
    tvOrganizationView.setOnClickListener(null);
    tvOrganizationView = null;
    tvIngView.setOnClickListener(null);
    tvIngView = null;
    ((CompoundButton) rbNewView).setOnCheckedChangeListener(null);
    rbNewView = null;
    ((CompoundButton) rbRecommendView).setOnCheckedChangeListener(null);
    rbRecommendView = null;
    ((CompoundButton) rbAssignView).setOnCheckedChangeListener(null);
    rbAssignView = null;
    tvPulishView.setOnClickListener(null);
    tvPulishView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}
