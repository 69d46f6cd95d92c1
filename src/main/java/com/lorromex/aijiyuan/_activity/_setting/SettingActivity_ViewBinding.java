/*
 * Connects the settings layout to SettingActivity. It looks up seven required views in source and
 * stores tvLogOut on the activity. It gives each of the seven views a debouncing click listener
 * that forwards the clicked view to onViewClicked, where the activity dispatches on its id. Each
 * view is kept in a field so unbind can detach its listener. unbind may run only once.
 */
package com.lorromex.aijiyuan._activity._setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the record that bindings are cleared.
   */
  private SettingActivity target;

  private View logOutView;

  private View clearView;

  private View changePasswordView;

  private View agreementView;

  private View blackListView;

  private View deleteView;

  private View privacyView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    // Kept only so unbind can remove this view's listener.
    logOutView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining six ids bind only the click method, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changepassword, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aggrement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blackList, "method 'onViewClicked'");
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's reference to the bound view.
    target.tvLogOut = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reach it.
    logOutView.setOnClickListener(null);
    logOutView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
