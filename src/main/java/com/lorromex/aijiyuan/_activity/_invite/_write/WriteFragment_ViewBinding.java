/*
 * Links WriteFragment's annotated fields to views in its inflated layout. It sends clicks on both
 * tv_commit and tv_invite to the single onViewClick, which tells them apart by view id. The
 * constructor fails if any required view is missing or has the wrong type. unbind nulls every
 * field and removes both listeners, and it can succeed only once per binding.
 */
package com.lorromex.aijiyuan._activity._invite._write;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class WriteFragment_ViewBinding implements Unbinder {
  private WriteFragment target;

  /**
   * The two clickable views are kept separately so unbind can remove each listener after the
   * matching target fields have been set to null.
   */
  private View commitView;

  private View inviteView;

  public WriteFragment_ViewBinding(final WriteFragment target, View source) {
    this.target = target;

    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvInviteInfo = Utils.findRequiredViewAsType(source, R.id.tv_inviteInfo, "field 'tvInviteInfo'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener filters rapid repeat taps. This helps stop a double tap on commit
    // from sending the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the null check instead of clearing
    // listeners again.
    this.target = null;

    target.ivInvite = null;
    target.tvInviteInfo = null;
    target.etInviteCode = null;
    target.tvCommit = null;
    target.tvInvite = null;

    commitView.setOnClickListener(null);
    commitView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
