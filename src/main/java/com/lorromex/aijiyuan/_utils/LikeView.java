/*
 * Keeps a list of hearts, each driven by its own 800 ms animator from 0 to 1, and redraws the view
 * on every frame. onDraw uses each heart's progress to grow, lift and fade it, and heartPath
 * builds its outline. A heart is removed from the list on its last frame.
 */
package com.lorromex.aijiyuan._utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Transparent layer that pops up a red heart at a point and fades it out. */
public class LikeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Heart> hearts = new ArrayList<>();

    public LikeView(Context context) {
        super(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showHeart(float x, float y) {
        final Heart heart = new Heart(x, y);
        // Each call adds an independent heart, so several quick taps show several hearts at once.
        hearts.add(heart);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart.progress = (float) animation.getAnimatedValue();
                if (heart.progress >= 1f) {
                    // The last update has progress 1, where alpha is 0, so the heart is removed
                    // then and the invalidate below clears it from the screen.
                    hearts.remove(heart);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // size is 48 dp in pixels; with a density of 2 it is 96 px.
        float size = getResources().getDisplayMetrics().density * 48;
        paint.setColor(Color.parseColor("#FF2D55"));
        for (Heart heart : hearts) {
            // At progress 0.5 with size 96, scale is 1.25, so the heart is 120 px wide. Alpha is
            // (int)(255 * 0.5) = 127, and the centre sits 48 px above the tap.
            float scale = 1f + heart.progress * 0.5f;
            paint.setAlpha((int) (255 * (1f - heart.progress)));
            canvas.drawPath(heartPath(heart.x, heart.y - heart.progress * size, size * scale), paint);
        }
    }

    /** Heart outline centred on (cx, cy), size wide. */
    public static Path heartPath(float cx, float cy, float size) {
        // h is half the width. The tip lies 0.8h below the centre and the dip between the lobes
        // 0.4h above it, so for size 96 they sit at cy + 38.4 and cy − 19.2.
        float h = size / 2;
        Path path = new Path();
        path.moveTo(cx, cy + h * 0.8f);
        path.cubicTo(cx - h * 1.2f, cy, cx - h * 0.6f, cy - h, cx, cy - h * 0.4f);
        path.cubicTo(cx + h * 0.6f, cy - h, cx + h * 1.2f, cy, cx, cy + h * 0.8f);
        path.close();
        return path;
    }

    private static class Heart {
        final float x;
        final float y;
        float progress;

        Heart(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
