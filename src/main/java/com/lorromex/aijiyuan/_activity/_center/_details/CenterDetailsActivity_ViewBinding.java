/*
 * Connects CenterDetailsActivity to its layout with ButterKnife. The constructor finds each
 * required view in the source view, stores it in the activity's fields, and attaches listeners
 * that forward clicks, page selection and radio checks to the activity's handler methods. The
 * views that carry listeners are also kept in private fields here, so unbind can detach those
 * listeners and clear every field again.
 */
package com.lorromex.aijiyuan._activity._center._details;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.veldazo.library.widget.RadioGroup;

/**
 * Holds the activity until unbind; a null target means the bindings are already gone.
 */
public class CenterDetailsActivity_ViewBinding implements Unbinder {
  private CenterDetailsActivity target;

  private View viewSubmit;

  private View viewMoreJoin;

  private View viewPagerSource;

  private ViewPager.OnPageChangeListener pageChangeListener;

  private View viewTaskComment;

  private View viewTaskDetails;

  private View viewTaskProcess;

  /**
   * Each lookup by id fails if the layout lacks the view or it has the wrong type, so the layout
   * must contain every id used here.
   */
  public CenterDetailsActivity_ViewBinding(final CenterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTaskLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_level, "field 'tvTaskLevel'", TextView.class);
    // The submit button is both stored on the activity and forwarded to onClick, which then
    // branches on its tag.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // Wrapped in DebouncingOnClickListener so rapid repeated taps do not call onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_join, "field 'tvMoreJoin' and method 'onClick'");
    target.tvMoreJoin = Utils.castView(view, R.id.tv_more_join, "field 'tvMoreJoin'", TextView.class);
    viewMoreJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'rvJoin'", RecyclerView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // Only page selection is forwarded to onPageSelected, which checks the matching radio button;
    // scroll callbacks are left empty.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerSource = view;
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_task_comment, "field 'rbTaskComment' and method 'onCheckChanged'");
    target.rbTaskComment = Utils.castView(view, R.id.rb_task_comment, "field 'rbTaskComment'", RadioButton.class);
    viewTaskComment = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckChanged(button, checked);
      }
    });
    // The details and process buttons are not stored on the activity; they only get the shared
    // check listener, which the activity resolves by child index.
    view = Utils.findRequiredView(source, R.id.rb_task_details, "method 'onCheckChanged'");
    viewTaskDetails = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_task_process, "method 'onCheckChanged'");
    viewTaskProcess = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckChanged(button, checked);
      }
    });
  }

  /**
   * A second call throws because the target was cleared by the first.
   */
  @Override
  public void unbind() {
    CenterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.tvTaskLevel = null;
    target.tvSubmit = null;
    target.tvTaskStatus = null;
    target.tvJoin = null;
    target.tvMoreJoin = null;
    target.rvJoin = null;
    target.tvInvite = null;
    target.ivComment = null;
    target.rgType = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.appBar = null;
    target.rbTaskComment = null;

    // Listeners are removed from the stored views so they no longer call back into the activity
    // after unbind.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewMoreJoin.setOnClickListener(null);
    viewMoreJoin = null;
    ((ViewPager) viewPagerSource).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerSource = null;
    ((CompoundButton) viewTaskComment).setOnCheckedChangeListener(null);
    viewTaskComment = null;
    ((CompoundButton) viewTaskDetails).setOnCheckedChangeListener(null);
    viewTaskDetails = null;
    ((CompoundButton) viewTaskProcess).setOnCheckedChangeListener(null);
    viewTaskProcess = null;
  }
}
