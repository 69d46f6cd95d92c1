/*
 * Reads and writes one private preferences file. The file is reached through the application
 * instance unless a context is passed. Writes use apply, so they are queued and not awaited.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldazo.library.base.BaseApplication;

/**
 * The app's stored settings. Every value is kept as text, so a number or flag written by put
 * reads back through get or getString as well as through the numeric getters.
 */
public final class SpUtils {
    private static final String NAME = "ajy_settings";

    private SpUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(BaseApplication.getInstance());
    }

    public static void put(String key, Object value) {
        // A null value is stored as null, which SharedPreferences treats as removing the key, so
        // later reads give the caller's default.
        sp().edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return get(key, defValue);
    }

    /**
     * Uses the given context and falls back to "" instead of a caller's default.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    /**
     * Gives the default when the key is missing or its text is not an integer. Spaces are trimmed
     * first, so " 42 " reads as 42, while "4.2" falls back to the default.
     */
    public static Integer get(String key, int defValue) {
        String value = sp().getString(key, null);
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static Integer getInteger(String key, int defValue) {
        return get(key, defValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
