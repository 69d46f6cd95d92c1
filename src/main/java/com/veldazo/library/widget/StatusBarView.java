/*
 * A View whose height is always measured as exactly the system status bar height in pixels, while
 * its width follows the spec from the parent. onMeasure gets that height from getStatusBarHeight,
 * which looks up the platform status_bar_height dimen.
 */
package com.veldazo.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public int getStatusBarHeight() {
        Resources resources = getResources();
        int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");

        // getDimensionPixelSize converts the dimen to whole pixels.
        return resources.getDimensionPixelSize(statusBarHeightId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The EXACTLY spec discards the parent's height spec, so layout_height has no effect.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getStatusBarHeight(), MeasureSpec.EXACTLY));
    }


    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
