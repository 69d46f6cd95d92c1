package util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are text in "yyyy-MM-dd HH:mm:ss" (shorter forms down to "yyyy-MM-dd" are
 * accepted). Durations are milliseconds.
 */
public final class TimeUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private TimeUtils() {
    }

    /** Epoch milliseconds of a server time; 0 when it is empty or not a time. */
    public static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    public static long parseTime(String time) {
        return toMillis(time);
    }

    /** A server time from epoch seconds. */
    public static String format(long seconds) {
        return new SimpleDateFormat(PATTERNS[0], Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The date part of a server time, e.g. "2024-05-01". Unparsable text comes back as is. */
    public static String formatDate(String time) {
        long millis = toMillis(time);
        return millis == 0 ? time : new SimpleDateFormat(PATTERNS[2], Locale.CHINA).format(new Date(millis));
    }

    /**
     * How long ago a server time was: "刚刚", "5分钟前", "3小时前", "2天前", then the date.
     */
    public static String formatTime(String time) {
        long millis = toMillis(time);
        if (millis == 0) {
            return time;
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) {
            return "刚刚";
        } else if (diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        } else if (diff < 86_400_000L) {
            return diff / 3_600_000L + "小时前";
        } else if (diff < 7 * 86_400_000L) {
            return diff / 86_400_000L + "天前";
        }
        return formatDate(time);
    }

    /** A duration as "mm:ss", or "h:mm:ss" from one hour. */
    public static String formatTime(long millis) {
        long total = Math.max(millis, 0) / 1000;
        long h = total / 3600, m = total % 3600 / 60, s = total % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** A countdown as "2天3小时15分钟"; the day part is left out when it is 0. */
    public static String formatRemaining(long millis) {
        long minutes = Math.max(millis, 0) / 60_000L;
        long d = minutes / 1440, h = minutes % 1440 / 60, m = minutes % 60;
        return (d > 0 ? d + "天" : "") + h + "小时" + m + "分钟";
    }

    public static String formatDuration(long millis) {
        return formatRemaining(millis);
    }

    /** Epoch seconds as text, the time stamp sent with signed stream addresses. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String now() {
        return getTimestamp();
    }
}
