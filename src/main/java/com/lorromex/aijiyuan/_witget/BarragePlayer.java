/*
 * Adds a barrage overlay to the JZVideo standard player. setBarrage copies the list and resets the
 * position cursor. The first time, it also inserts a full-size FrameLayout right after the texture
 * container, so text draws over the video. Each onProgress fires every barrage whose roll time
 * falls between the previous and current position. fly animates each one as a TextView from the
 * right edge to fully off the left over six seconds, cycling through four vertical lanes.
 */
package com.lorromex.aijiyuan._witget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JzvdStd;
import tvdetail.TvDetailBean;

/**
 * Video player that flies each barrage across the picture from right to left when playback
 * passes its roll time.
 */
public class BarragePlayer extends JzvdStd {

    private static final int LANES = 4;
    private static final long FLY_MILLIS = 6000;

    /**
     * The player owns this copy, so later changes to the caller's list do not affect it.
     */
    private final List<TvDetailBean.Barrage> barrages = new ArrayList<>();
    private FrameLayout barrageLayer;
    /**
     * Playback position in ms seen by the previous onProgress; barrages in (lastPosition,
     * position] are fired.
     */
    private long lastPosition;
    /**
     * Lane for the next barrage, always 0 to LANES-1.
     */
    private int nextLane;

    public BarragePlayer(Context context) {
        super(context);
    }

    public BarragePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarrage(List<TvDetailBean.Barrage> list) {
        barrages.clear();
        if (list != null) {
            barrages.addAll(list);
        }
        lastPosition = 0;
        if (barrageLayer == null) {
            barrageLayer = new FrameLayout(getContext());
            addView(barrageLayer, indexOfChild(textureViewContainer) + 1,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Before setBarrage the overlay does not exist, so nothing fires.
        if (barrageLayer == null) {
            return;
        }
        // A backwards seek only moves the cursor back, so barrages fire again as playback passes
        // them. A forward seek fires everything skipped over in one callback.
        if (position < lastPosition) {
            lastPosition = position;
            return;
        }
        for (TvDetailBean.Barrage barrage : barrages) {
            // Roll time is in seconds: 12.5 becomes 12500 ms and fires in the callback where
            // lastPosition < 12500 <= position.
            long at = (long) (barrage.getRollTime() * 1000);
            if (at > lastPosition && at <= position) {
                fly(barrage.getContent());
            }
        }
        lastPosition = position;
    }

    private void fly(String content) {
        final TextView text = new TextView(getContext());
        text.setText(content);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setShadowLayer(2, 1, 1, Color.BLACK);
        text.setSingleLine(true);
        float laneHeight = text.getTextSize() * 1.6f;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The lane top is the lane index times 1.6 text heights, e.g. 15sp at density 2 is 30 px
        // text, so lane 2 sits at 96 px; lanes wrap after the fourth.
        params.topMargin = (int) (laneHeight * nextLane);
        nextLane = (nextLane + 1) % LANES;
        barrageLayer.addView(text, params);
        // Starting at the layer's width puts the text just past the right edge, and ending at
        // minus its measured width takes it fully off the left.
        float width = barrageLayer.getWidth();
        float textWidth = text.getPaint().measureText(content == null ? "" : content);
        ObjectAnimator animator = ObjectAnimator.ofFloat(text, "translationX", width, -textWidth);
        animator.setDuration(FLY_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished barrage keeps the layer from filling up with spent views.
                barrageLayer.removeView(text);
            }
        });
        animator.start();
    }
}
