/*
 * Fetches the launch configuration and resolves redirect links for LauncherView. loadLauncherInfo
 * stores the signing key, the API list and the navigation settings in SpUtils and ApiRegistry. It
 * then passes the config to onLauncherInfo and the privacy version to showPrivacyDialog; failures
 * go to onLoadError. loadRedirect turns a deep-link URL into a LinkInfo for openAd. Both requests
 * run on an IO scheduler, deliver results on the main thread and register with disposables.
 */
package com.lorromex.aijiyuan._activity._launcher;

import android.text.TextUtils;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import json.JsonUtil;
import link.LinkInfo;
import net.ApiRegistry;
import rx.RxSchedulers;
import http.HttpObserver;
import log.Logger;
import tool.SignUtils;
import ui.BasePresenter;
import utils.SpUtils;

public class LauncherPresenter extends BasePresenter<LauncherView> {

    /**
     * 获取启动页信息
     */
    public void loadLauncherInfo() {
        // The start image request is sent with no parameters.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        AjyApplication.getApiService().getStartImage(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<SingleResult<StartupConfig>>(disposables) {
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // A failure is passed straight to the view, which falls back to the cached
                        // image.
                        view.onLoadError(errorCode, errorMsg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<StartupConfig> response) {
                        StartupConfig data = response.getData();
                        // A key is saved only when both code and cloudAppKey are non-empty;
                        // otherwise any earlier PARAM_KEY is left as it was.
                        if (!TextUtils.isEmpty(data.getCode()) && !TextUtils.isEmpty(data.getCloudAppKey())) {
                            // The signed text is the code followed by the application config's
                            // areaCode, signed with cloudAppKey.
                            String key = SignUtils.sign(data.getCode() + ((AjyApplication) BaseApplication.getInstance()).config.areaCode, data.getCloudAppKey());
                            Logger.d("getLauncher", "key saved");
                            SpUtils.put("PARAM_KEY", key);
                        }
                        // The list is set in memory for this run and also saved as JSON in
                        // SpUtils.
                        ApiRegistry.apiList = data.getApiList();
                        SpUtils.put("API_LIST", JsonUtil.toJson(data.getApiList()));
                        // The view gets the config before the privacy check, so the launch image
                        // loads while the dialog is shown.
                        view.onLauncherInfo(data);
                        StartupConfig.TopicConfig topic = data.getTopic();
                        // Without a topic block, every navigation key is blanked and GRAY_MODULE
                        // is set false, so no settings from an earlier config remain.
                        if (topic != null) {
                            SpUtils.put("bottom1", topic.getBottom1());
                            SpUtils.put("bottom2", topic.getBottom2());
                            SpUtils.put("bottom3", topic.getBottom3());
                            SpUtils.put("bottom4", topic.getBottom4());
                            SpUtils.put("bottom5", topic.getBottom5());
                            SpUtils.put("bottom1_check", topic.getBottom1_check());
                            SpUtils.put("bottom2_check", topic.getBottom2_check());
                            SpUtils.put("bottom3_check", topic.getBottom3_check());
                            SpUtils.put("bottom4_check", topic.getBottom4_check());
                            SpUtils.put("bottom5_check", topic.getBottom5_check());
                            SpUtils.put("topNav", topic.getTopNav());
                            SpUtils.put("topLeft", topic.getTopLeft());
                            SpUtils.put("GRAY_MODULE", topic.getIsBlack());
                        }
                        else {
                            SpUtils.put("bottom1", "");
                            SpUtils.put("bottom2", "");
                            SpUtils.put("bottom3", "");
                            SpUtils.put("bottom4", "");
                            SpUtils.put("bottom5", "");
                            SpUtils.put("bottom1_check", "");
                            SpUtils.put("bottom2_check", "");
                            SpUtils.put("bottom3_check", "");
                            SpUtils.put("bottom4_check", "");
                            SpUtils.put("bottom5_check", "");
                            SpUtils.put("topNav", "");
                            SpUtils.put("topLeft", "");
                            SpUtils.put("GRAY_MODULE", false);
                        }
                        // Called last, after all settings are stored, because accepting starts the
                        // permission request and then the countdown to MainActivity.
                        int privacyVersion = response.getData().getXieyiCode();
                        view.showPrivacyDialog(privacyVersion);
                    }
                });
    }

    /**
     * 通过url地址获取跳转信息
     */
    public void loadRedirect(String url) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // type "2" is sent together with the URL to the link endpoint.
        map.put("type", "2");
        map.put("url", url);
        AjyApplication.getApiService().getLink(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<SingleResult<LinkInfo>>(disposables) {
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // A failure only shows a message; the countdown is not affected.
                        showMessage(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<LinkInfo> response) {
                        // The view stops the countdown and opens the link's URL.
                        view.openAd(response.getData());
                    }
                });
    }
}
