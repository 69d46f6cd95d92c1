/*
 * Gives many names to two Log calls. Every log, debug, d, logWithTag, print and logMessage form
 * ends in Log.d, and every info and i form ends in Log.i; the forms without a tag use TAG.
 */
package log;

import android.util.Log;

/**
 * App log output through android.util.Log. The one-argument forms use the app tag.
 */
public final class Logger {
    private static final String TAG = "ajy";

    private Logger() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", because Log.d rejects a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    public static void logMessage(String msg) {
        log(TAG, msg);
    }

    public static void info(String tag, String msg) {
        // Same null handling as log, at info level.
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void i(String msg) {
        info(TAG, msg);
    }
}
