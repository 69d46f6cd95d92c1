// Stand-in for Umeng U-Share SHARE_MEDIA (not served by any registry): the platforms the app names, with the SDK's platform names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"), QZONE("qzone"), WEIXIN("wxsession"), WEIXIN_CIRCLE("wxcircle"), SINA("sina");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
