package com.veldazo.library.base;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the signed-in session in the settings store (ajy_settings, as utils.SpUtils): the token
 * under LOGIN_TOKEN and the user's id under LOGIN_ID (personId; userId, username and clientId are
 * that one id, read with getPersonId since Context has an int getUserId of its own). Every created
 * activity stays on activityStack until it is destroyed, except login pages, which are kept on
 * loginPages instead (so an empty activityStack means no other page) and are still finished by name.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    public static Typeface typeface;

    public final Stack<Activity> activityStack = new Stack<>();
    final Stack<Activity> loginPages = new Stack<>();
    public String wechatAppId;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.push(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
                loginPages.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("ajy_settings", MODE_PRIVATE);
    }

    public String getToken() {
        return prefs().getString("LOGIN_TOKEN", "");
    }

    public void setToken(String token) {
        prefs().edit().putString("LOGIN_TOKEN", token).apply();
    }

    public String getPersonId() {
        return prefs().getString("LOGIN_ID", "");
    }

    public void setPersonId(String personId) {
        prefs().edit().putString("LOGIN_ID", personId).apply();
    }

    public void setUserId(String userId) {
        setPersonId(userId);
    }

    public String getUsername() {
        return getPersonId();
    }

    public String getClientId() {
        return getPersonId();
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    public void finishActivity(String simpleName) {
        ArrayList<Activity> all = new ArrayList<>(activityStack);
        all.addAll(loginPages);
        for (Activity activity : all) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivityByName(String simpleName) {
        finishActivity(simpleName);
    }
}
