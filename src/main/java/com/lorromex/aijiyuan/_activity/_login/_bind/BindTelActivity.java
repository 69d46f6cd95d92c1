/*
 * Lets a user link a third-party sign-in, given as a platform and an openId, to either a phone
 * number or an existing account. Two radio buttons switch between a phone panel and an account
 * panel. In the phone panel, asking for a code first needs an 11-character number and an image
 * captcha; the presenter then sends the code and the button counts down. Each bind button checks
 * its own fields, shows loading and calls the presenter. The success callbacks store the token and
 * person id in the application and then leave this page. Open the page through start() so that
 * initData finds the extras it reads.
 */
package com.lorromex.aijiyuan._activity._login._bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._reset.ResetPwdActivity;
import com.lorromex.aijiyuan._utils.CaptchaDialog;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import tools.CountDownTextView;

import com.lorromex.aijiyuan._activity._login._bind.BindTelPresenter;
import com.lorromex.aijiyuan._activity._login._bind.BindTelView;
import login.LoginResult;

import config.ApiConfig;

public class BindTelActivity extends BaseActivity<BindTelPresenter> implements BindTelView {
    @BindView(R.id.rb_tel)
    RadioButton rbTel;
    @BindView(R.id.rb_account)
    RadioButton rbAccount;
    @BindView(R.id.et_bind_mobile)
    EditText etBindMobile;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_set_pwd)
    EditText etSetPwd;
    @BindView(R.id.bt_bind_tel)
    AppCompatButton btBindTel;
    @BindView(R.id.et_bind_account)
    EditText etBindAccount;
    @BindView(R.id.et_bind_pwd)
    EditText etBindPwd;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.bt_login)
    AppCompatButton btLogin;
    @BindView(R.id.layout_bind_tel)
    View viewTel;
    @BindView(R.id.layout_bind_account)
    View viewAccount;
    private String platform, openId;

    /**
     * The openId goes under the key "value", not "openId"; initData reads both keys back, so the
     * two methods must change together.
     */
    public static void start(Context context, String platform, String openId) {
        Intent intent = new Intent(context, BindTelActivity.class);
        intent.putExtra("platform", platform);
        intent.putExtra("value", openId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_tel;
    }

    @Override
    public void createPresenter() {
        presenter = new BindTelPresenter();
    }

    /**
     * Ignores the response and repeats the third-party login with the platform and openId stored
     * by initData.
     */
    @Override
    public void retryBind(ResponseBean response) {
        presenter.thirdLogin(platform, openId);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onDetach() {

    }

    /**
     * Stores the token and person id in the shared application before any page is opened. It then
     * closes this page and any page whose simple class name matches LoginActivity.
     */
    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        BaseApplication.getInstance().setToken(loginResult.getToken());
        BaseApplication.getInstance().setPersonId(loginResult.getPersonId());
        // open the main page only when no other page is left
        if(BaseApplication.getInstance().activityStack.empty())
            MainActivity.start(this);
        BaseApplication.getInstance().finishActivity(this);
        BaseApplication.getInstance().finishActivityByName(LoginActivity.class.getSimpleName());
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Each radio button sends both its check and its uncheck event, and the uncheck is dropped, so
     * only the newly checked button decides. An id of rb_tel shows the phone panel and hides the
     * account panel; any other id does the reverse.
     */
    @OnCheckedChanged({R.id.rb_tel, R.id.rb_account})
    public void onCheckChanged(CompoundButton compoundButton, boolean checked) {
        if (!checked) return;
        viewTel.setVisibility(compoundButton.getId() == R.id.rb_tel ? View.VISIBLE : View.GONE);
        viewAccount.setVisibility(compoundButton.getId() == R.id.rb_tel ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_get_code, R.id.bt_bind_tel, R.id.tv_find_pwd, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String mobile = etBindMobile.getText().toString().trim();
                // Clears any earlier code so that an old code is not submitted with a new captcha
                // round.
                etAuthCode.setText("");
                // Only the length is tested: "1380013800" (10 chars) is rejected, while any 11
                // characters pass, letters included.
                if(mobile.length() != 11){
                    showToast("手机号不合法");
                    return;
                }
                // The current time in the query makes each captcha URL different, so every request
                // fetches a fresh image for this phone number.
                String url = ApiConfig.baseUrl + "api/common/getCodeImg?time=" + System.currentTimeMillis() + "&telphone=" + mobile;
                CaptchaDialog captchaDialog = new CaptchaDialog();
                captchaDialog.show(this, url, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs when the dialog's confirm button is clicked. If the input is empty,
                        // the dialog stays open and a toast asks for the captcha.
                        String authCode = captchaDialog.getInput();
                        if (authCode.isEmpty())
                            showToast("请输入图形验证码！");
                        else {
                            captchaDialog.dismiss();
                            // The code request is only sent after the captcha input is non-empty.
                            // The countdown runs on the clicked view, counting 60 in steps of 1.
                            presenter.sendCode(mobile, 1, authCode);
                            new CountDownTextView(60, 1, (TextView) view).start(R.drawable.white_round_10_with_stroke);
                        }
                    }
                });
                break;
            case R.id.bt_bind_tel:
                String tel = etBindMobile.getText().toString().trim();
                String setPwd = etSetPwd.getText().toString().trim();
                String authCode = etAuthCode.getText().toString().trim();
                // Only the phone number and the password block the request; the code field is sent
                // as typed.
                if(tel.length() == 0 || setPwd.length() == 0){
                    showToast("请完善信息！");
                    return;
                }
                showLoading();
                presenter.bindTel(tel, authCode, setPwd, platform, openId, null);
                break;
            case R.id.bt_login:
                String account = etBindAccount.getText().toString().trim();
                String pwd = etBindPwd.getText().toString().trim();
                if(account.length() == 0 || pwd.length() == 0){
                    showToast("请完善信息！");
                    return;
                }
                showLoading();
                presenter.bindAccount(platform, openId, account, pwd);
                break;
            // Opens the password reset page without finishing this one, so back returns here.
            case R.id.tv_find_pwd:
                ResetPwdActivity.start(this);
                break;

        }
    }

    /**
     * Unlike onLoginSuccess, this always opens the main page and closes only this page.
     */
    @Override
    public void onBindSuccess(LoginResult loginResult, String platform, String openId) {
        BaseApplication.getInstance().setToken(loginResult.getToken());
        BaseApplication.getInstance().setPersonId(loginResult.getPersonId());
        MainActivity.start(this);
        BaseApplication.getInstance().finishActivity(this);
    }

    /**
     * Reads the extras written by start(); if they are missing, platform and openId stay null and
     * are sent as null.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("绑定账号");
        platform = getIntent().getStringExtra("platform");
        openId = getIntent().getStringExtra("value");
    }
}
