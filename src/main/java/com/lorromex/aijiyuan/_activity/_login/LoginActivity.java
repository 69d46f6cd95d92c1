/*
 * Runs the login and registration screen: a radio group switches between a phone/password login
 * form and a registration form, and QQ, Weibo and WeChat icons start third-party sign-in. onClick
 * checks input locally, then hands the request to BindTelPresenter, and the BindTelView methods
 * implemented here take the outcomes. Opening the screen first wipes any stored session. A
 * successful login stores the token and person id in the application object and then finishes the
 * activity. Third-party sign-in goes through UMShareAPI, whose result comes back via
 * onActivityResult and authListener.
 */
package com.lorromex.aijiyuan._activity._login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._login._bind.BindTelActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._reset.ResetPwdActivity;
import com.lorromex.aijiyuan._utils.CaptchaDialog;
import com.lorromex.aijiyuan._utils.LinkedSpan;
import com.lorromex.hangkonggang.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.Map;

import config.ApiConfig;
import json.JsonUtil;
import com.lorromex.aijiyuan._activity._login._bind.BindTelPresenter;
import com.lorromex.aijiyuan._activity._login._bind.BindTelView;
import login.LoginResult;
import utils.SpUtils;
import tools.CountDownTextView;
import log.Logger;

public class LoginActivity extends BaseActivity<BindTelPresenter> implements BindTelView {

    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.layout_login)
    View viewLogin;
    @BindView(R.id.layout_register)
    View viewRegister;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Entering this screen logs the user out: the in-memory token and person id are blanked
        // and their saved copies under LOGIN_TOKEN and LOGIN_ID are removed, so nothing from the
        // previous session is reused.
        isLoginPage = true;
        BaseApplication.getInstance().setToken("");
        BaseApplication.getInstance().setPersonId("");
        SpUtils.remove(this, "LOGIN_TOKEN");
        SpUtils.remove(this, "LOGIN_ID");

        // The prefix is 7 characters and the bracketed title is 6, so the span from 7 to 13 turns
        // exactly 《用户协议》 into a link to the service page.
        SpannableString spStr = new SpannableString("注册即代表同意" + "《用户协议》");
        spStr.setSpan(new LinkedSpan(ApiConfig.BASE_URL + "/api/page/service", "用户协议"), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbAgreement.setText(spStr);
        //随后将TextView的movementMethod 方法设置为 LinkMovementMethod
        cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnCheckedChanged
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Both radio buttons report here, including the one being unchecked; returning early for
        // it means only the newly checked button decides which form is shown.
        if (!isChecked)
            return;
        // rb_login shows the login form and hides registration; any other button, here
        // rb_register, does the reverse.
        viewLogin.setVisibility(buttonView.getId() == R.id.rb_login ? View.VISIBLE : View.GONE);
        viewRegister.setVisibility(buttonView.getId() == R.id.rb_login ? View.GONE : View.VISIBLE);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                String mobileLogin = etLoginMobile.getText().toString().trim();
                String pwd = etLoginPwd.getText().toString().trim();
                // Emptiness is checked before length, so an empty phone gets the fill-in message;
                // a 10-digit entry passes this check and is then rejected by the 11-character
                // check.
                if (mobileLogin.length() == 0 || pwd.length() == 0) {
                    showMessage("请完善登录信息！");
                    return;
                }
                if (mobileLogin.length() != 11) {
                    showMessage("手机号不合法！");
                    return;
                }
                hideSoftInput();
                showLoading();
                presenter.login(mobileLogin, pwd);
                break;
            case R.id.bt_register:
                // The agreement box must be ticked before any registration field is examined.
                if (!cbAgreement.isChecked()) {
                    showMessage("注册需阅读并同意用户协议！");
                    return;
                }
                String mobileRegister = etRegisterMobile.getText().toString().trim();
                String code = etAuthCode.getText().toString().trim();
                String regPwd = etRegisterPwd.getText().toString().trim();
                String inviteCode = etInviteCode.getText().toString().trim();
                // Only the phone and the password are required; the code and the invite code may
                // be empty and are passed on as they are, with two null arguments between them.
                if (mobileRegister.length() == 0 || regPwd.length() == 0) {
                    showMessage("请完善注册信息！");
                    return;
                }
                hideSoftInput();
                showLoading();
                presenter.register(mobileRegister, code, regPwd, null, null, inviteCode);
                break;
            case R.id.tv_get_code:
                String mobile = etRegisterMobile.getText().toString().trim();
                // The code field is cleared even when the phone number is then rejected.
                etAuthCode.setText("");
                if (mobile.length() != 11) {
                    showMessage("手机号不合法");
                    return;
                }

                // The image URL carries the current time in milliseconds, so each request has a
                // different URL, and the phone number is sent as the telphone parameter.
                String captchaUrl = ApiConfig.BASE_URL + "api/common/getCodeImg" + "?time=" + System.currentTimeMillis() + "&telphone" + "=" + mobile;
                Logger.log(captchaUrl);
                CaptchaDialog dialog = new CaptchaDialog();
                // The SMS code is requested only after the user types the picture code and
                // confirms in the dialog.
                dialog.show(this, captchaUrl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String input = dialog.getInput();
                        // An empty entry keeps the dialog open and shows a prompt.
                        if (input.isEmpty()) {
                            showMessage("请输入图形验证码！");
                            return;
                        }
                        dialog.dismiss();
                        // The request passes type 1 with the phone and the picture code; the
                        // countdown then starts on the view from the outer onClick, which is the
                        // tapped get-code text.
                        presenter.getAuthCode(mobile, 1, input);
                        //倒计时
                        new CountDownTextView(60L, 1L, (TextView) view).start(R.drawable.white_round_10_with_stroke);
                    }
                });
                break;
            case R.id.tv_find_pwd:
                ResetPwdActivity.start(this);
                break;
            case R.id.iv_qq:
                // Each social icon asks UMShareAPI for that platform's user info, and the result
                // comes back through authListener.
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_weibo:
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.iv_wechat:
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs this forwarded result to finish authorization and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a completed third-party authorization into a presenter thirdLogin call; errors and
     * cancellation are only logged.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.log("onComplete", JsonUtil.toJson(data));
            String uid = data.get("uid");
            Logger.log("uid", platform.getName() + "---" + uid);
            // A missing or empty uid ends here silently, without showing a loading indicator.
            if (uid == null || uid.length() == 0) {
                return;
            }
            // Platform names are mapped to the type the presenter takes: sina becomes weibo, qq
            // stays qq, wxsession becomes wechart, and any other name is ignored.
            if (platform.getName().equals("sina")) {
                showLoading();
                presenter.thirdLogin("weibo", uid);
            } else if (platform.getName().equals("qq")) {
                showLoading();
                presenter.thirdLogin("qq", uid);
            } else if (platform.getName().equals("wxsession")) {
                showLoading();
                presenter.thirdLogin("wechart", uid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logger.log("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Logger.log("取消了");
        }
    };

    @Override
    public void refreshData() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void createPresenter() {
        // One presenter serves login, registration, code requests and third-party login.
        presenter = new BindTelPresenter();
    }

    @Override
    public void showAuthCode(String authCode) {
        // Puts the code supplied by the presenter into the code field.
        etAuthCode.setText(authCode);
    }

    @Override
    public void resetRegisterForm(ResponseBean commonEntity) {
        // After registration the form is emptied and the get-code label is reset; checking
        // rb_login fires onCheckChanged, which switches back to the login form.
        etRegisterMobile.setText("");
        etAuthCode.setText("");
        etRegisterPwd.setText("");
        tvGetCode.setText("获取验证码");
        radioGroup.check(R.id.rb_login);
    }

    @Override
    public void onLoginSuccess(LoginResult bean) {
        //保存登录信息，更新全局信息
        SpUtils.put("nickName", bean.getNickName());//用户昵称
        SpUtils.put("userAvatar", bean.getHeadPath());//头像
        // Token and person id are placed in the application-wide object before this screen closes.
        BaseApplication.getInstance().setToken(bean.getToken());
        BaseApplication.getInstance().setPersonId(bean.getPersonId());
        // If the application's activity stack is empty, the main screen is started first, so that
        // finishing this one leads there.
        if (BaseApplication.getInstance().activityStack.empty()) {
            MainActivity.start(this);
        }
        BaseApplication.getInstance().finishActivity(this);
    }

    @Override
    public void onThirdPartyLogin(LoginResult bean, String type, String openId) {
        // A null person id or token is taken as an account with no linked user yet, so the
        // bind-phone screen gets the type and openId; otherwise the result is handled like an
        // ordinary login.
        if (bean.getPersonId() == null || bean.getToken() == null) {
            BindTelActivity.start(this, type, openId);
        } else {
            onLoginSuccess(bean);
        }
    }
}
