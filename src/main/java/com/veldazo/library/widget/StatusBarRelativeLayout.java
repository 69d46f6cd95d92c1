/*
 * A RelativeLayout measured to a fixed height equal to the system status bar height plus
 * extraHeight, with its width measured as the parent asks. extraHeight is filled only by the
 * two-argument constructor used when inflating from XML. That constructor reads viewHeight in dp,
 * substitutes 40 when it is 0 or absent, and converts it with ScreenUtils.dpToPx. Both other
 * constructors leave it at 0, giving just the status bar height.
 */
package com.veldazo.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.veldazo.library.R;

import log.Logger;
import util.ScreenUtils;

/**
 * 带有状态栏的自定义view
 * 使用时设置StatusBarRelativeLayout的background即可改变状态栏颜色
 */

public class StatusBarRelativeLayout extends RelativeLayout {

    private int extraHeight;

    public StatusBarRelativeLayout(Context context) {
        super(context);
    }

    public int getStatusBarHeight() {
        Resources resources = getResources();
        // The status bar height comes from the platform's status_bar_height dimen, looked up by
        // name, in pixels.
        int statusBarResourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(statusBarResourceId);
        // For example, a 63 px status bar plus 105 px of extra gives a measured height of 168 px.
        return statusBarHeight + extraHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forcing MeasureSpec.EXACTLY makes the measured height this total regardless of the
        // height spec the parent passed.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getStatusBarHeight(), MeasureSpec.EXACTLY));
    }

    public StatusBarRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StatusBarRelativeLayout);
        int viewHeightDp = attributes.getInt(R.styleable.StatusBarRelativeLayout_viewHeight, 0);
        attributes.recycle();
        // Since getInt falls back to 0, an explicit viewHeight of 0 also becomes 40 dp.
        extraHeight = ScreenUtils.dpToPx(viewHeightDp == 0 ? 40 : viewHeightDp);
        // Logs the raw dp value and the extraHeight pixel value stored on the line above.
        Logger.log("viewHeight", "viewHeightDp:"+viewHeightDp+" viewHeight:" + extraHeight);
    }

    public StatusBarRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
