package com.lorromex.aijiyuan._utils;

/**
 * Per-flavor settings: the area code sent with the request key and the user info bridge, and the
 * WeChat and QQ app keys for sharing. The keys are placeholders to be filled in for a release.
 */
public class AppConfig {
    public String areaCode;
    public String wechatKey;
    public String wechatSecret;
    public String qqKey;
    public String qqSecret;

    public void initConfig(String flavor) {
        if ("hangKongGang".equals(flavor)) {
            areaCode = "";
            wechatKey = "YOUR_WECHAT_APP_ID";
            wechatSecret = "YOUR_WECHAT_APP_SECRET";
            qqKey = "YOUR_QQ_APP_ID";
            qqSecret = "YOUR_QQ_APP_KEY";
        }
    }
}
