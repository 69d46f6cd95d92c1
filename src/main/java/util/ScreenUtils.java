/*
 * Converts dp to whole pixels and reports the screen size in pixels. Every call reads the system
 * display metrics afresh rather than the app context's metrics.
 */
package util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion from the system display metrics.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // The + 0.5f rounds half up for positive dp. At density 2.75, 10 dp gives 27.5 + 0.5 =
        // 28.0, so 28 px; truncating alone would give 27.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
