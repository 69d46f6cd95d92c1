/*
 * Lets a user reset a forgotten password by phone number. Tapping the get-code view opens a
 * graphic captcha, and once it is answered the presenter is asked to send a code while the tapped
 * view counts down. The reset button checks all three fields and asks the presenter to reset the
 * password; on success the screen shows a toast and leaves. The screen reuses the bind-phone
 * presenter and view contract, so the login and error callbacks it must implement are left empty.
 */
package com.lorromex.aijiyuan._activity._reset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._utils.CaptchaDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import tools.CountDownTextView;
import log.Logger;

import com.lorromex.aijiyuan._activity._login._bind.BindTelPresenter;
import com.lorromex.aijiyuan._activity._login._bind.BindTelView;
import login.LoginResult;

import utils.SpUtils;

import config.ApiConfig;

public class ResetPwdActivity extends BaseActivity<BindTelPresenter> implements BindTelView {

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_auth_code)
    EditText etAuthCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.et_pwd)
    EditText etPwd;


    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPwdActivity.class));
    }

    @Override
    public void initView() {
        this.presenter = new BindTelPresenter();
    }

    /**
     * No ids are listed here; the generated binding attaches this method to tv_get_code and
     * bt_reset.
     */
    @OnClick
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_get_code) {
            final String mobile = etMobile.getText().toString().trim();
            // Any earlier code is cleared before a new one is requested.
            etAuthCode.setText("");
            // Only the length is checked, so any 11 characters pass, digits or not.
            if (mobile.length() != 11) {
                showToast("手机号不合法");
            } else {
                // The current time in the query makes each captcha URL distinct, so each tap loads
                // a fresh image address.
                String url = ApiConfig.BASE_URL + "api/common/getCodeImg?time=" + System.currentTimeMillis() + "&telphone=" + mobile;
                Logger.print(url);
                CaptchaDialog dialog = new CaptchaDialog();
                dialog.show(this, url, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String code = dialog.getInputCode();
                        if (code.isEmpty()) {
                            showToast("请输入图形验证码！");
                        } else {
                            dialog.dismiss();
                            presenter.sendCode(mobile, 0, code);
                            // v is the get-code view from the outer click, not the dialog's
                            // confirm button, so the countdown runs on the view the user tapped.
                            new CountDownTextView(60L, 1L, (TextView) v).start(R.drawable.white_round_10_with_stroke);
                        }
                    }
                });
            }
        } else if (id == R.id.bt_reset) {
            String mobile = etMobile.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            String code = etAuthCode.getText().toString().trim();
            // The trimmed fields are only checked for emptiness, and the loading dialog is shown
            // before the request starts.
            if (mobile.length() == 0 || code.length() == 0 || pwd.length() == 0) {
                showToast("请完善注册信息！");
            } else {
                showLoadingDialog();
                presenter.resetPassword(mobile, code, pwd);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SpUtils.getString(this, "LOGIN_TOKEN");
        setHeaderTitle("找回密码");
    }

    @Override
    public void onResetSuccess() {
        showToast("重置成功!");
        onBackPressed();
    }

    @Override
    public void onLoginSuccess(LoginResult loginInfo) {

    }

    @Override
    public void onLoginWithAccount(LoginResult loginInfo, String phone, String pwd) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onCodeSent(ResponseBean b) {

    }
}
