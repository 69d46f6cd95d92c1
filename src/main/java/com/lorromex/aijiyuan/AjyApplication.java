/*
 * Sets up the application: it builds an AppConfig for a fixed flavor value, registers itself on
 * the event bus, clears two BaseActivity static switches and logs how long startup took. Setup of
 * the social sharing, analytics and map SDKs is put off until an "INIT_THIRD_SDK" message arrives
 * on the bus. After that first message the application unregisters, so the setup runs at most once
 * per process.
 */
package com.lorromex.aijiyuan;

import app.network.ApiService;

import com.lorromex.aijiyuan._utils.AppConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import http.ServiceCreator;

import log.Logger;

import org.greenrobot.eventbus.ThreadMode;

public class AjyApplication extends BaseApplication {
    /**
     * Asks ServiceCreator for an ApiService each time it is called.
     */
    public static ApiService getApiService() {
        return ServiceCreator.create(ApiService.class);
    }

    public AppConfig config;

    @Override
    public void onCreate() {
        long time = System.currentTimeMillis();
        // The config must exist before any INIT_THIRD_SDK message, because initThirdSdk reads its
        // WeChat and QQ keys.
        config = new AppConfig();
        Logger.debug("BuildConfig.FLAVOR", "hangKongGang");
        config.initConfig("hangKongGang");
        EventBusHelper.getDefault().register(this);
        // These fields are static, so the values set here apply to every BaseActivity in the
        // process.
        BaseActivity.primarySwitch = false;
        BaseActivity.secondarySwitch = false;
        super.onCreate();
        Logger.debug("useTime-application", String.valueOf((System.currentTimeMillis() - time)));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters here as well, in case the SDK message never arrived.
        EventBusHelper.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object object) {
        if (object != null) {
            // Compares with equals, so a String posted with this exact text triggers setup; any
            // other posted object is ignored.
            if (object.equals("INIT_THIRD_SDK")) {
                initThirdSdk();
                // 第三方SDK只初始化一次，随后取消订阅
                EventBusHelper.getDefault().unregister(this);
            }
        }
    }


    private void initThirdSdk() {
        UMShareAPI.get(this);
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin(config.wechatKey, config.wechatSecret);
        PlatformConfig.setQQZone(config.qqKey, config.qqSecret);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        // Both map modules need their privacy-shown and privacy-agreed flags set before use.
        com.amap.api.services.core.ServiceSettings.updatePrivacyShow(this, true, true);
        com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(this, true);
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(this, true, true);
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(this, true);
    }
}
