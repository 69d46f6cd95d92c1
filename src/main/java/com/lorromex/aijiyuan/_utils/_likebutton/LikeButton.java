/*
 * Draws a filled heart centred in the view, red when the liked flag is set and white otherwise.
 * showLiked and showUnliked set the flag and request a redraw. like() also shrinks the view and
 * animates it back to full size. playLikeAnimation and unlike only forward to like and
 * showUnliked.
 */
package com.lorromex.aijiyuan._utils._likebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorromex.aijiyuan._utils.LikeView;

/** Heart button: white when not liked, red when liked; like() also plays a short pop. */
public class LikeButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean liked;

    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows liked with a pop. */
    public void like() {
        showLiked();
        // Starting at 0.6 and animating to 1 over 300 ms gives the pop. The scale works around the
        // view's pivot, which is the centre by default.
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    public void playLikeAnimation() {
        like();
    }

    public void unlike() {
        showUnliked();
    }

    public void showLiked() {
        liked = true;
        invalidate();
    }

    public void showUnliked() {
        liked = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The heart spans 80% of the shorter side so it fits in either orientation, e.g. a 100x60
        // view gives 48.
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        paint.setColor(liked ? Color.parseColor("#FF2D55") : Color.WHITE);
        canvas.drawPath(LikeView.heartPath(getWidth() / 2f, getHeight() / 2f, size), paint);
    }
}
