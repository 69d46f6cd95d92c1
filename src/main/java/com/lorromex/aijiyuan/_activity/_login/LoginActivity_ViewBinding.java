/*
 * Wires LoginActivity to its layout. The constructor looks up each required view, stores the ones
 * the activity uses in its fields, and attaches listeners that forward clicks to onClick and
 * checked changes to onCheckChanged. Views that only carry a listener are kept in private fields
 * here so that unbind can detach them. unbind nulls every activity field, removes each listener
 * and drops its own references. Because target is null afterwards, a second call throws.
 */
package com.lorromex.aijiyuan._activity._login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it first.
   */
  private LoginActivity target;

  private View getCodeView;

  private View loginRadio;

  private View registerRadio;

  private View loginButton;

  private View findPwdView;

  private View registerButton;

  private View qqView;

  private View wechatView;

  private View weiboView;

  /**
   * A missing view or a view of the wrong type stops construction with an exception that names the
   * field or method concerned.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // One local is reused for every view that gets a listener.
    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewLogin = Utils.findRequiredView(source, R.id.layout_login, "field 'viewLogin'");
    target.viewRegister = Utils.findRequiredView(source, R.id.layout_register, "field 'viewRegister'");
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    // tv_get_code is both a field and a click source, so it is looked up once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // Debouncing listeners ignore further clicks until the main thread has re-enabled them, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_login, "method 'onCheckChanged'");
    // The radio buttons are not activity fields, and the cast requires rb_login to be a
    // CompoundButton; checked changes are forwarded without debouncing, and onCheckChanged itself
    // drops the unchecking event.
    loginRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_register, "method 'onCheckChanged'");
    registerRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // Every remaining click source is routed to the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'onClick'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
    registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.radioGroup = null;
    target.viewLogin = null;
    target.viewRegister = null;
    target.etLoginMobile = null;
    target.etLoginPwd = null;
    target.etRegisterMobile = null;
    target.etAuthCode = null;
    target.etRegisterPwd = null;
    target.tvGetCode = null;
    target.cbAgreement = null;
    target.etInviteCode = null;

    // Each listener is removed before its reference is dropped; clearing the reference first would
    // leave no handle for detaching the listener.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ((CompoundButton) loginRadio).setOnCheckedChangeListener(null);
    loginRadio = null;
    ((CompoundButton) registerRadio).setOnCheckedChangeListener(null);
    registerRadio = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}
