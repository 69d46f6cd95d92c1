/*
 * Connects BindTelActivity to its layout through Butter Knife. The constructor looks up each view
 * by id and stores it in the activity's field. It routes check changes of the two radio buttons to
 * onCheckChanged and clicks on four views to onViewClicked. It keeps its own reference to each
 * view that has a listener, so that unbind can detach the listeners later. unbind may be called
 * only once.
 */
package com.lorromex.aijiyuan._activity._login._bind;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindTelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private BindTelActivity target;

  /**
   * Views that carry listeners are kept here, not only in the activity, because unbind nulls the
   * activity fields before it removes the listeners.
   */
  private View rbTelView;

  private View rbAccountView;

  private View tvGetCodeView;

  private View btBindTelView;

  private View tvFindPwdView;

  private View btLoginView;

  /**
   * Each lookup uses a required view, so a layout without one of these ids fails at once with an
   * error naming the field and method in the description string.
   */
  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_tel, "field 'rbTel' and method 'onCheckChanged'");
    target.rbTel = Utils.castView(view, R.id.rb_tel, "field 'rbTel'", RadioButton.class);
    rbTelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_account, "field 'rbAccount' and method 'onCheckChanged'");
    target.rbAccount = Utils.castView(view, R.id.rb_account, "field 'rbAccount'", RadioButton.class);
    rbAccountView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    target.etBindMobile = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile, "field 'etBindMobile'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a click that comes before the debouncer has re-enabled itself
    // on the main thread, so a fast double tap does not send two code or bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'etSetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_tel, "field 'btBindTel' and method 'onViewClicked'");
    target.btBindTel = Utils.castView(view, R.id.bt_bind_tel, "field 'btBindTel'", AppCompatButton.class);
    btBindTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindAccount = Utils.findRequiredViewAsType(source, R.id.et_bind_account, "field 'etBindAccount'", EditText.class);
    target.etBindPwd = Utils.findRequiredViewAsType(source, R.id.et_bind_pwd, "field 'etBindPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd' and method 'onViewClicked'");
    target.tvFindPwd = Utils.castView(view, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
    tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", AppCompatButton.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two panel containers get no listener; they are only stored so onCheckChanged can change
    // their visibility.
    target.viewTel = Utils.findRequiredView(source, R.id.layout_bind_tel, "field 'viewTel'");
    target.viewAccount = Utils.findRequiredView(source, R.id.layout_bind_account, "field 'viewAccount'");
  }

  /**
   * Clears the target first, so a second call throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    BindTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTel = null;
    target.rbAccount = null;
    target.etBindMobile = null;
    target.etAuthCode = null;
    target.tvGetCode = null;
    target.etSetPwd = null;
    target.btBindTel = null;
    target.etBindAccount = null;
    target.etBindPwd = null;
    target.tvFindPwd = null;
    target.btLogin = null;
    target.viewTel = null;
    target.viewAccount = null;

    ((CompoundButton) rbTelView).setOnCheckedChangeListener(null);
    rbTelView = null;
    ((CompoundButton) rbAccountView).setOnCheckedChangeListener(null);
    rbAccountView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btBindTelView.setOnClickListener(null);
    btBindTelView = null;
    tvFindPwdView.setOnClickListener(null);
    tvFindPwdView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
