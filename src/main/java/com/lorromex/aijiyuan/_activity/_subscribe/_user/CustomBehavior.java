/*
 * An AppBarLayout behavior that stops a running fling of the app bar as soon as a new nested
 * pre-scroll arrives. It also halts a non-touch nested scroll once the bar's offset is back at 0.
 * The context-and-attributes constructor puts its own OverScroller into the superclass's
 * "scroller" field by reflection, so the superclass's fling runs on a scroller this class can
 * abort. The no-argument constructor skips this, leaving mScroller null and the abort step
 * inactive.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior implements Serializable {

    /**
     * Null until initScroller runs; when the reflection succeeds it is the same object the
     * superclass flings with.
     */
    private OverScroller mScroller;

    // 替换父类中的mScroller，便于在嵌套滑动时终止惯性滚动
    private final void initScroller(Context context) {
        // Repeated calls are no-ops, so an installed scroller is never replaced.
        if (this.mScroller != null) {
            return;
        }
        this.mScroller = new OverScroller(context);
        try {
            // The field is looked up three classes above this one. Any reflection failure is
            // ignored, leaving abortAnimation acting only on the local scroller.
            Field declaredField = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
            declaredField.setAccessible(true);
            declaredField.set(this, mScroller);
        } catch (Exception e) {
        }

    }

    public CustomBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initScroller(context);
    }

    public CustomBehavior() {
        super();
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        OverScroller mScroller = this.mScroller;
        // computeScrollOffset stays true while an animation is running; only then is it aborted,
        // so a new scroll during a fling freezes the bar where it is.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            this.mScroller.abortAnimation();
        }

        // TYPE_NON_TOUCH marks the fling phase, and an offset of 0 means the bar is fully
        // expanded, so the child's fling is stopped rather than passed on.
        if (type == ViewCompat.TYPE_NON_TOUCH && this.getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }

        // Runs after both checks so the superclass still consumes dy as usual.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
