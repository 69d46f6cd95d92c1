/*
 * Profile screen where the presenter loads the user's record and showUserInfo fills the rows,
 * caches the record in userInfo and saves the avatar path under "userAvatar". Row clicks pick an
 * avatar image, which returns in onActivityResult and is uploaded, or toggle the sex checkbox, or
 * open ModificationActivity with a type code and the current text, or bind and unbind WeChat or QQ
 * through UMShareAPI. A reload runs presenter.loadUserInfo and is reached from onSuccess,
 * refreshData, reloadUserInfo or an EventBus "getUserInfo" message. That last route depends on the
 * registration made in initView and removed in onDestroy.
 */
package com.lorromex.aijiyuan._activity._personal;

import com.lorromex.aijiyuan._activity._personal.PersonalPresenter;
import com.lorromex.aijiyuan._activity._personal.PersonalView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._personal._modification.ModificationActivity;
import com.lorromex.aijiyuan._activity._shop._address._list.AddressListActivity;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.widget.RoundImageView;

import log.Logger;

import homepage.UserHomepageInfo;

import util.ImageLoader;
import utils.SpUtils;

import picture.PictureHelper;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.luck.picture.lib.config.PictureConfig;

public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalView {
    @BindView(R.id.iv_avater)
    RoundImageView ivAvater;
    @BindView(R.id.rl_avater)
    RelativeLayout rlAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.iv_select)
    CheckedTextView ivSelect;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.rl_mail)
    RelativeLayout rlMail;
    @BindView(R.id.tv_residence)
    TextView tvResidence;
    @BindView(R.id.rl_residence)
    RelativeLayout rlResidence;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;


    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * This is the last record shown. It is null until the first load arrives, and while it is null
     * the WeChat and QQ rows ignore clicks.
     */
    UserHomepageInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void createPresenter() {
        presenter = new PersonalPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice, which could happen if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleText("\u4e2a\u4eba\u8d44\u6599");
    }

    @Override
    public void showUserInfo(UserHomepageInfo userInfo) {
        // The record is assigned before the null check, so a null reply clears the cached record
        // and disables the WeChat and QQ rows until the next load.
        this.userInfo=userInfo;
        if (userInfo != null) {
            ImageLoader.display(userInfo.getHeadPath(), ivAvater);
            tvName.setText(userInfo.getUserName());
            tvNickname.setText(userInfo.getNickName());
            tvSign.setText(userInfo.getSignature());
            tvMail.setText(userInfo.getEmail());
            tvResidence.setText(userInfo.getResidence());
            tvTel.setText(userInfo.getTelphone());
            tvWechat.setText(userInfo.getWechart());
            tvNum.setText(userInfo.getInviteCode());
            // tvWechat was just set to the raw id and is overwritten here by one of two status
            // labels. The choice is made by the same empty-id test that onViewClicked uses to
            // choose between binding and unbinding.
            if (userInfo.getWechart().equals("")){
                tvWechat.setText("\u672a\u7ed1\u5b9a");
            }else {
                tvWechat.setText("\u5df2\u7ed1\u5b9a");
            }
            if (userInfo.getQq().equals("")){
                tvQq.setText("\u672a\u7ed1\u5b9a");
            }else {
                tvQq.setText("\u5df2\u7ed1\u5b9a");
            }
            // Sex code 2 leaves the checkbox unchecked, and any other value, such as 1 or 0,
            // checks it.
            if (userInfo.getSex() == 2) {
                ivSelect.setChecked(false);
            } else {
                ivSelect.setChecked(true);
            }
            // The avatar path is saved on every successful load so other screens can read it from
            // SpUtils.
            SpUtils.put("userAvatar", userInfo.getHeadPath());

        }
    }

    @Override
    public void refreshData() {
        presenter.loadUserInfo();
    }

    @Override
    public void reloadUserInfo() {
        presenter.loadUserInfo();
    }

    @Override
    public void onRequestFailed(int status, String message) {
        hideLoading();
        showMessage(message);
    }

    @Override
    public void onSuccess(ResponseBean answerInfo) {
        // A successful update is followed by a fresh load, so the rows show what the server now
        // holds rather than a local guess.
        showLoading();
        presenter.loadUserInfo();
    }

    @Override
    public void showErrorMessage(int status, String message) {
        showMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code is handled, and the whole picked
        // list goes to the presenter.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            presenter.uploadAvatar(selectList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so a destroyed activity gets
        // no more bus messages.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_avater, R.id.rl_name, R.id.iv_select,
            R.id.rl_sign, R.id.rl_mail, R.id.rl_residence, R.id.rl_wechat, R.id.rl_qq, R.id.rl_nickname,
             R.id.rl_num,  R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avater://相册
                PictureHelper.choose(this);
                break;
            case R.id.iv_select://修改性别
                // The click requests the opposite sex code, with unchecked sending 1 and checked
                // sending 2, to match showUserInfo where 2 means unchecked. The checkbox is not
                // flipped here; it changes only when showUserInfo runs with the reloaded record.
                if (!ivSelect.isChecked()) {
                    showProgress();
                    presenter.updateUserInfo(null, 1, null, 1);
                } else {
                    showProgress();
                    presenter.updateUserInfo(null, 2, null, 1);
                }
                break;
            case R.id.rl_sign://签名
                // Each text row passes its own type code (2, 3, 4, 5 or 6) with the row's current
                // trimmed text as the starting value.
                ModificationActivity.start(this, 3, tvSign.getText().toString().trim());
                break;
            case R.id.rl_num://个人编号
                ModificationActivity.start(this,6,tvNum.getText().toString().trim());
                break;
            case R.id.rl_nickname://昵称
                ModificationActivity.start(this, 2, tvNickname.getText().toString().trim());
                break;
            case R.id.rl_mail:// 邮箱
                ModificationActivity.start(this, 4, tvMail.getText().toString().trim());
                break;
            case R.id.rl_residence://所在地
                ModificationActivity.start(this, 5, tvResidence.getText().toString().trim());
                break;
            case R.id.rl_wechat: // type=3:"微信"
                // Binding state is read from the cached record, not from the label. An empty id
                // starts a WeChat login through authListener, and a non-empty id asks whether to
                // unbind.
                if(userInfo==null){
                    return;
                }
                if (userInfo.getWechart().equals("")){
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

                }else {
                    showUnbindDialog("\u5fae\u4fe1");
                }


                break;
            case R.id.rl_qq:
                if(userInfo==null){
                    return;
                }
                if (userInfo.getQq().equals("")){
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);

                }else {
                    showUnbindDialog("QQ");
                }


                break;
            case R.id.rl_address:
                AddressListActivity.start(this);
                break;

        }
    }

    /**
     * Receives the third-party login result. On completion it reads "uid", returns if the value is
     * missing or empty, and otherwise sends the uid with code 4 for the platform name "qq" or code
     * 3 for "wxsession". These codes match the ones showUnbindDialog sends with an empty id to
     * unbind. The -1 in the second slot stands where the sex toggle passes 1 or 2.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // only the keys are logged, the values hold the access tokens
            Logger.logWithTag("onComplete", String.valueOf(map.keySet()));
            String uid = map.get("uid");
            Logger.logWithTag("uid", share_media.getName() + "---" + uid);
            if (uid == null || uid.length() == 0) {
                return;
            }
            // Any other platform name falls through both tests and sends nothing.
            if (share_media.getName().equals("qq")) {
                showProgress();
                presenter.updateUserInfo(null, -1, uid, 4);
            } else if (share_media.getName().equals("wxsession")) {
                showProgress();
                presenter.updateUserInfo(null, -1, uid, 3);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // On failure the throwable's message is both logged and shown to the user.
            Logger.log("\u5931\u8d25\uff1a" + throwable.getMessage());
            PersonalActivity.this.showMessage(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Logger.log("\u53d6\u6d88\u4e86");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object message) {
        // The parameter type is Object, so every posted event reaches this method, and only one
        // equal to the string "getUserInfo" triggers a reload.
        if (message.equals("getUserInfo")) {
            presenter.loadUserInfo();
        }
    }

    /**
     * The platform argument must equal one of the two labels passed from onViewClicked, because
     * the positive button compares against them to choose code 3 or 4 and sends an empty id. The
     * negative button has no listener, so it only closes the dialog.
     */
    private void showUnbindDialog(final String platform) {

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setCancelable(true)
                .setNegativeButton("\u53d6\u6d88", null)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        if (platform.equals("\u5fae\u4fe1")){
                            presenter.updateUserInfo(null, -1, "", 3);
                        }else if (platform.equals("QQ")){
                            presenter.updateUserInfo(null, -1, "", 4);
                            dialog.cancel();
                        }
                    }
                })
                .create();

        // The message is set after create() so the platform label can be inserted into the
        // question text.
        dialog.setMessage("\u662f\u5426\u786e\u5b9a\u89e3\u9664" + platform + "\u7ed1\u5b9a\uff1f");
        dialog.show();
    }
}
