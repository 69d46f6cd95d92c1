/*
 * Runs the splash screen: it shows a cached or freshly fetched launch image, checks the app
 * signature, asks for agreement to the privacy terms and for runtime permissions, then counts down
 * to MainActivity. LauncherPresenter fetches the launch config and calls back onLauncherInfo and
 * then showPrivacyDialog, or onLoadError on failure. Both routes end in requestPermissionGroups,
 * and its result in onPermissionResult starts the countdown. The countdown and the skip button
 * share LauncherHandler: message 1 is a tick sent once per second, and message 2 is an immediate
 * skip. The jumped flag guards against starting MainActivity twice from one run, and
 * signatureValid gates every message.
 */
package com.lorromex.aijiyuan._activity._launcher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._utils.LinkedSpan;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import java.util.List;

import config.ApiConfig;
import eventbus.EventBusHelper;
import link.LinkInfo;
import tools.PermissionHelper;
import tools.LocationReporter;
import log.Logger;
import tools.SignatureChecker;
import util.ImageLoader;
import util.ScreenUtils;
import utils.SpUtils;

/**
 * @describe：启动页
 */
public class LauncherActivity extends BaseActivity<LauncherPresenter> implements LauncherView {
    /**
     * Countdown in milliseconds; initData overwrites it with the cached launcherImgTime, default
     * 3000.
     */
    private int countdown = 5000;                    //启动页倒计时

    @BindView(R.id.iv_launcher)
    AppCompatImageView ivLauncher;                  //启动图片

    @BindView(R.id.tv_skip)
    TextView tvSkip;                                //跳转按钮

    //是否已经跳转
    private boolean jumped = false;

    /**
     * Last config from the presenter; null until onLauncherInfo, and while null, tapping the image
     * does nothing.
     */
    private StartupConfig launcherInfo;             //启动屏信息
    /**
     * Shared by the countdown, the skip button and the dialogs; onDestroy and the non-root early
     * exit set it to null, so callers that can run afterwards check for null.
     */
    LauncherHandler handler = new LauncherHandler();

    //跳转路径
    private String redirectUrl;

    //签名验证
    private boolean signatureValid = false;

    //权限控制
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    //启动页handler
    @SuppressLint("HandlerLeak")
    private class LauncherHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the one-second countdown tick; message 2 is the skip request sent from
            // tv_skip.
            int what = msg.what;

            if (!signatureValid) {
                return;
            }

            if (what == 1) {                 //图片启动倒计时
                // Example: with countdown 3000 the ticks give 2000 (label "跳过|2s"), then 1000
                // ("1s"), then 0, which starts MainActivity about three seconds after the first
                // tick was scheduled.
                countdown -= 1000;
                if (countdown <= 0) {
                    if (jumped) {
                        return;
                    }
                    jumped = true;
                    // Pending ticks and skips are removed so nothing fires on the activity after
                    // it has been finished.
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    MainActivity.start(LauncherActivity.this);
                    BaseApplication.getInstance().finishActivity(LauncherActivity.this);
                } else {
                    if (tvSkip != null) {
                        tvSkip.setText("跳过|" + countdown / 1000 + "s");
                    }
                    // The tick reschedules itself; the chain stops only when countdown reaches
                    // zero, a skip arrives, or the messages are removed.
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (what == 2) {  //点击跳过
                if (jumped) {
                    return;
                }
                // Same exit as the end of the countdown; the jumped check above stops a skip that
                // arrives just after the countdown ended from starting MainActivity a second time.
                jumped = true;
                handler.removeMessages(1);
                handler.removeMessages(2);
                MainActivity.start(LauncherActivity.this);
                BaseApplication.getInstance().finishActivity(LauncherActivity.this);
            }
        }
    }

    @Override
    public boolean hasPermissions() {
        boolean hasPermissions = PermissionHelper.checkPermissions(this, permissions);

        Logger.d("有权限：",String.valueOf(hasPermissions));

        return hasPermissions;
    }

    @Override
    public void initView() {
        setTitleBarVisible(false);
        // refreshData calls the presenter, so it depends on this assignment having run.
        presenter = new LauncherPresenter();
    }

    @Override
    public void refreshData() {
        presenter.loadLauncherInfo();
        // redirectUrl is set only in initData, so a deep-link redirect is resolved only if
        // initData has already parsed it.
        if (!TextUtils.isEmpty(redirectUrl)) {
            presenter.loadRedirect(redirectUrl);
        }
    }

    /**
     * 启动页屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 隐私协议
     */
    @Override
    public void showPrivacyDialog(int privacyVersion) {
        // The stored value is the privacy version the user last accepted, or -1 if none; any other
        // version from the server shows the dialog again.
        int prPolicyBefore = SpUtils.get("PRIVACY111222333444", -1);
        Logger.d("privacyVersion", prPolicyBefore+"--"+privacyVersion);
        if (prPolicyBefore != privacyVersion) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            // Not cancelable, so the user must choose agree or refuse.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null, false);
            SpannableString spannableString = new SpannableString("1.在浏览使用时，为了让账号能够在安全的环境中登录，以及确保接收到的图片、视频等内容能被正常浏览，我们需要申请手机号码、设备标识码及手机存储权限。\n" +
                    "2.我们可能会申请位置权限，用于帮助丰富信息推荐维度。\n" +
                    "3.您可以查看完整版" + "《用户协议》" + "和" + "《隐私政策》" + "以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n\n" +
                    "如果您同意请点击下面的“同意”按钮以接受我们的服务，拒绝将退出应用。");
            // The start and end offsets are the lengths of the text before and through 《用户协议》, so
            // the link covers the title with its brackets. This text must match the string above,
            // or the span lands on the wrong characters.
            spannableString.setSpan(new LinkedSpan(ApiConfig.baseUrl + "/api/page/service", "用户协议"), ("1.在浏览使用时，为了让账号能够在安全的环境中登录，以及确保接收到的图片、视频等内容能被正常浏览，我们需要申请手机号码、设备标识码及手机存储权限。\n" +
                    "2.我们可能会申请位置权限，用于帮助丰富信息推荐维度。\n" +
                    "3.您可以查看完整版").length(), ("1.在浏览使用时，为了让账号能够在安全的环境中登录，以及确保接收到的图片、视频等内容能被正常浏览，我们需要申请手机号码、设备标识码及手机存储权限。\n" +
                    "2.我们可能会申请位置权限，用于帮助丰富信息推荐维度。\n" +
                    "3.您可以查看完整版" + "《用户协议》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same offset scheme for 《隐私政策》, starting after the "和" that follows the first title.
            spannableString.setSpan(new LinkedSpan(ApiConfig.baseUrl + "/api/page/yinsi", "隐私政策"), ("1.在浏览使用时，为了让账号能够在安全的环境中登录，以及确保接收到的图片、视频等内容能被正常浏览，我们需要申请手机号码、设备标识码及手机存储权限。\n" +
                    "2.我们可能会申请位置权限，用于帮助丰富信息推荐维度。\n" +
                    "3.您可以查看完整版" + "《用户协议》" + "和").length(), ("1.在浏览使用时，为了让账号能够在安全的环境中登录，以及确保接收到的图片、视频等内容能被正常浏览，我们需要申请手机号码、设备标识码及手机存储权限。\n" +
                    "2.我们可能会申请位置权限，用于帮助丰富信息推荐维度。\n" +
                    "3.您可以查看完整版" + "《用户协议》" + "和" + "《隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvNotice = view.findViewById(R.id.tv_notice);
            tvNotice.setText(spannableString);
            // LinkMovementMethod lets taps on clickable spans in the text reach those spans.
            tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The accepted version is stored before permissions are requested, so later
                    // launches with the same version go straight to the permission request.
                    SpUtils.put("PRIVACY111222333444", privacyVersion);
                    dialog.dismiss();
                    requestPermissionGroups(new String[][]{permissions});
                }
            });
            view.findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing only sends the task to the background; the dialog stays, and no
                    // agreement is stored.
                    moveTaskToBack(true);
                }
            });
            // Adds 40dp side insets around the dialog content on its transparent window.
            dialog.setView(view, ScreenUtils.dp2px(40), 0, ScreenUtils.dp2px(40), 0);
            dialog.show();
        } else {
            requestPermissionGroups(new String[][]{permissions});
        }
    }

    /**
     * 显示提示立即前往获取权限
     */
    @Override
    public void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setMessage("请开启存储、电话权限，\n以便更好的为您服务！")
                .setCancelable(false)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // Opens the system details page for this package so permissions can be
                        // granted there; the splash screen finishes at once and does not resume
                        // the countdown.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (handler != null) {
                            // Cancel lets the countdown run without the permissions; sdkReady
                            // stays false, so onRestart will not resume it.
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                        tvSkip.setVisibility(View.VISIBLE);
                    }
                })
                .create().show();
    }

    @Override
    public void onLauncherInfo(StartupConfig info) {
        launcherInfo = info;
        // An empty image URL clears the cached one. Otherwise the URL is cached together with its
        // display time, which initData reads as the countdown on the next start.
        if (info.getImgUrl().isEmpty()) {
            SpUtils.put("launcherImg", "");
        } else {
            SpUtils.put("launcherImg", info.getImgUrl());
            SpUtils.put("launcherImgTime", info.getImgSec());
            ImageLoader.load(info.getImgUrl(), ivLauncher);
        }
    }

    @Override
    public void onLoadError(int code, String message) {
        //启动页配置加载失败，使用本地缓存的启动页信息
        String imgUrl = SpUtils.get("launcherImg", "");
        // Only the cached image is shown here; the privacy dialog is skipped and permissions are
        // requested directly.
        if (imgUrl.length() != 0) {
            ImageLoader.load(imgUrl, ivLauncher);
        }
        requestPermissionGroups(new String[][]{permissions});
    }

    @Override
    public void openAd(LinkInfo linkInfo) {
        // Stops the countdown while the ad page is open; onRestart resumes it when the user comes
        // back.
        jumped = false;
        handler.removeMessages(1);
        handler.removeMessages(2);
        WebActivity.startWithTitle(this, linkInfo.getUrl(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除handler中的消息
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
        // Cleared only after its messages are removed; later callbacks check it for null.
        handler = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from an ad page resets jumped and resumes ticking from the remaining
        // countdown, but only if permissions were granted.
        jumped = false;
        //继续启动页倒计时
        if (handler != null && sdkReady) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * True only after the permission request succeeded; it gates the resume in onRestart.
     */
    private boolean sdkReady = false;
    @Override
    protected void onPermissionResult(boolean granted, List<String> deniedPermissions) {
        super.onPermissionResult(granted, deniedPermissions);
        sdkReady = granted;
        if (granted) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
            tvSkip.setVisibility(View.VISIBLE);
            // This event string is posted only after permissions are granted.
            EventBusHelper.getInstance().post("INIT_THIRD_SDK");
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @OnClick({R.id.iv_launcher, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_launcher:              //点击广告
                if (launcherInfo != null) {
                    // Reacts only while this screen has not been left and the config has a jump
                    // URL; the ticks are removed, so the countdown waits for onRestart.
                    if (!launcherInfo.getJumpUrl().isEmpty() && !jumped) {
                        jumped = false;
                        //移除消息
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                        WebActivity.start(this, launcherInfo.getJumpUrl());
                    }
                }
                break;

            case R.id.tv_skip:                  //点击跳过
                // Routed through the handler, so a skip is also ignored when the signature check
                // failed, and it cannot start MainActivity twice alongside a countdown exit.
                handler.sendEmptyMessage(2);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            Logger.d("parameters", String.valueOf(uri));
            Logger.d("parameters", uri.getQueryParameter("redirectUrl"));
            redirectUrl = uri.getQueryParameter("redirectUrl");
        }
        // A launch that is not the task root and carries no redirect finishes at once, with
        // handler nulled and jumped set, so no tick can start MainActivity.
        if (!isTaskRoot() && TextUtils.isEmpty(redirectUrl)) {
            //防止再次调启动页
            handler = null;
            jumped = true;
            finish();
            return;
        }
        // Cached display time from the last successful config, used as milliseconds by the
        // handler; the skip label stays hidden until the permission outcome shows it.
        countdown = SpUtils.get("launcherImgTime", 3000);
        tvSkip.setVisibility(View.GONE);
        tvSkip.setText("跳过|" + countdown / 1000 + "s");
        // Shows the cached image before the network config arrives.
        String imgUrl = SpUtils.get("launcherImg", "");
        if (imgUrl.length() != 0) {
            ImageLoader.load(imgUrl, ivLauncher);
        }
        // The cached city is reported on every launch, with a fixed default city when none is
        // stored.
        String cityLocation = SpUtils.get("cityLocation", "郑州");
        LocationReporter locationReporter = new LocationReporter();
        locationReporter.report(this, cityLocation);
        SignatureChecker signatureChecker = new SignatureChecker(this, "3A:C2:B1:72:88:3B:C6:0D:B6:AC:87:34:9D:C2:F4:32:C1:54:E4:49");
        // Stored for LauncherHandler; on failure, the dialog below closes this activity and exits
        // the process with System.exit.
        signatureValid = signatureChecker.isValid();
        //签名错误时提示并退出
        if (signatureChecker.isValid()) {
            Logger.i("···············签名正确················");
        } else {
            Logger.i("···········签名不正确···············");
            new AlertDialog.Builder(this)
                    .setMessage("此APP已被篡改，\n请前往官方渠道下载正版app")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            BaseApplication.getInstance().finishActivityByName(LauncherActivity.class.getSimpleName());
                            System.exit(0);
                        }
                    }).show();
        }
    }
}
