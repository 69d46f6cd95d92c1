/*
 * Wires PersonalActivity's views at construction. Each bound field is looked up by id in the
 * source view, and the required lookups throw an exception naming the field or method if an id is
 * missing or has the wrong type. Eleven clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked, and each of those views is kept in a private field so unbind can
 * detach its listener. unbind nulls every activity field, removes every listener and drops the
 * activity reference; a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._personal;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RoundImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity reference is held until unbind, and being null afterwards is what marks the
   * binding as cleared.
   */
  private PersonalActivity target;

  /**
   * The clicked views are kept here because rl_num and rl_address have no field on the activity,
   * so unbind could not reach them otherwise. The other saved views duplicate activity fields that
   * unbind nulls before the listeners are removed.
   */
  private View rlAvaterView;

  private View rlNameView;

  private View ivSelectView;

  private View rlSignView;

  private View rlMailView;

  private View rlResidenceView;

  private View rlWechatView;

  private View rlQqView;

  private View rlNicknameView;

  private View rlNumView;

  private View rlAddressView;

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup. findRequiredView fetches the view,
    // castView checks its type for the field, and that same instance receives the listener.
    View view;
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avater, "field 'rlAvater' and method 'onViewClicked'");
    target.rlAvater = Utils.castView(view, R.id.rl_avater, "field 'rlAvater'", RelativeLayout.class);
    rlAvaterView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields are bound without a listener; their rows carry the click instead.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSelect is the one clickable view that is not a row layout. Its click goes to the same
    // onViewClicked, which reads its checked state.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", CheckedTextView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSex gets no listener, so taps on the sex row itself do nothing; only ivSelect reacts.
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mail, "field 'rlMail' and method 'onViewClicked'");
    target.rlMail = Utils.castView(view, R.id.rl_mail, "field 'rlMail'", RelativeLayout.class);
    rlMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResidence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tvResidence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_residence, "field 'rlResidence' and method 'onViewClicked'");
    target.rlResidence = Utils.castView(view, R.id.rl_residence, "field 'rlResidence'", RelativeLayout.class);
    rlResidenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // rl_num and rl_address are looked up only for their click, and the description string is what
    // appears in the exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_num, "method 'onViewClicked'");
    rlNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_address is the last lookup, so a missing rl_address id fails after all earlier fields
    // have already been assigned.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // The check stops a second unbind, which would otherwise hit the already-cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field is nulled so the activity keeps no views after unbind, matching the
    // fields assigned in the constructor, which include rlSex even though it has no listener.
    target.ivAvater = null;
    target.rlAvater = null;
    target.tvName = null;
    target.rlName = null;
    target.ivSelect = null;
    target.rlSex = null;
    target.tvSign = null;
    target.rlSign = null;
    target.tvMail = null;
    target.rlMail = null;
    target.tvResidence = null;
    target.rlResidence = null;
    target.tvTel = null;
    target.tvWechat = null;
    target.rlWechat = null;
    target.tvQq = null;
    target.rlQq = null;
    target.tvNickname = null;
    target.rlNickname = null;
    target.tvNum = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which holds
    // the activity. The saved views are then dropped so the binding keeps nothing either.
    rlAvaterView.setOnClickListener(null);
    rlAvaterView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlMailView.setOnClickListener(null);
    rlMailView = null;
    rlResidenceView.setOnClickListener(null);
    rlResidenceView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlNumView.setOnClickListener(null);
    rlNumView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
