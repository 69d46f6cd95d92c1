// Stand-in for Umeng U-Share ContextUtil (not served by any registry): the app context that UMShareAPI.get was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
