/*
 * Links RecordFragment's annotated fields to views in its inflated layout and sends clicks on
 * tv_invite to onViewClick. The constructor sets every field and fails if a required view is
 * missing or has the wrong type. unbind reverses this by nulling the fields and removing the
 * listener. unbind can succeed once per binding; a second call throws.
 */
package com.lorromex.aijiyuan._activity._invite._record;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  /**
   * Kept here so unbind can still reach the clicked view and remove its listener after
   * target.tvInvite has been set to null.
   */
  private View inviteView;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClick. This
    // stops one burst of taps from switching pages several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rlInviteHeader = Utils.findRequiredViewAsType(source, R.id.rl_invite_header, "field 'rlInviteHeader'", RelativeLayout.class);
    target.tvInviteInfo = Utils.findRequiredViewAsType(source, R.id.tv_inviteInfo, "field 'tvInviteInfo'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at the null check above,
    // so stale views are never touched.
    this.target = null;

    target.recyclerView = null;
    target.tvInvite = null;
    target.rlInviteHeader = null;
    target.tvInviteInfo = null;
    target.refreshLayout = null;

    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
