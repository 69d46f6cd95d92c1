/*
 * Settings screen that sends taps on its option rows to the login, password, blacklist and web
 * pages, and guards the password change behind a login check. The delete row asks for confirmation
 * and then calls the presenter's account deletion. A 200 response clears the stored token and user
 * id and closes the screen. The log-out row's visibility follows the token each time the screen
 * starts.
 */
package com.lorromex.aijiyuan._activity._setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._blacklist.BlackListActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._reset.ResetPwdActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import config.ApiConfig;

import eventbus.EventBusHelper;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.tv_log_out)
    TextView tvLogOut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initView() {
        // The presenter must exist before the dialog's confirm handler runs, since that handler
        // calls presenter.logout.
        presenter = new SettingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("设置");
    }

    @Override
    public void showError(int code, String message) {
        showMessage(message);
    }

    @Override
    public void onLogoutSuccess(ResponseBean data) {
        // Only code 200 counts as success; any other code leaves the token, the user id and the
        // screen unchanged, with no message shown.
        if (data.getCode() == 200) {
            // Empty strings are what the token-length checks in this class treat as logged out.
            BaseApplication.getInstance().setToken("");
            BaseApplication.getInstance().setUserId("");
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The log-out entry is only shown while a user is logged in
        tvLogOut.setVisibility(BaseApplication.getInstance().getToken().length() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_log_out,R.id.tv_clear,R.id.tv_changepassword,R.id.tv_aggrement,R.id.tv_blackList,R.id.tv_delete,R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_clear:
                showMessage("缓存已清理");
                break;
            case R.id.tv_log_out:
                // This row opens the login screen, closes settings and posts the "getUserInfo"
                // event; it leaves the stored token as it is.
                LoginActivity.start(this);
                finish();
                EventBusHelper.getInstance().post("getUserInfo");
                break;
            case R.id.tv_changepassword:
                // An empty token means no user is logged in, so the login screen opens instead,
                // and return skips opening the reset screen.
                if (BaseApplication.getInstance().getToken().length() == 0){
                    LoginActivity.start(this);
                    return;
                }
                ResetPwdActivity.start(this);
                break;
            case R.id.tv_aggrement:
                // The page address is ApiConfig.baseUrl with the page path appended.
                WebActivity.startWithTitle(this, ApiConfig.baseUrl + "/api/page/service"  , "用户协议");
                break;
            case R.id.tv_blackList:
                BlackListActivity.start(this);
                break;
            case R.id.tv_delete:
                showLogoutDialog();
                break;
            case R.id.tv_privacy:
                WebActivity.startWithTitleAndShare(this, ApiConfig.baseUrl + "/api/page/yinsi", "隐私政策", false);
                break;
        }
    }

    // Asks for confirmation before the account is deleted
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setTitle("确定要注销账户吗")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result comes back through onLogoutSuccess or showError.
                        presenter.logout();
                    }
                })
                .create()
                .show();
    }

    /**
     * Helper that other screens call to open settings with a plain intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }
}
