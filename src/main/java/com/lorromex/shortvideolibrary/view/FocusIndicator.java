/*
 * Draws a stroked circle in the current colour, and nothing while that colour is transparent.
 * showStart also scales the ring from 1.3 down to 1 over 200 ms. Success, fail and clear only
 * change the colour and redraw.
 */
package com.lorromex.shortvideolibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Focus ring for tap-to-focus: white while focusing, green on success, red on failure. */
public class FocusIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp converted to pixels, e.g. 6 px at density 2.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void showStart() {
        show(Color.WHITE);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    public void showSuccess() {
        show(Color.GREEN);
    }

    public void showFail() {
        show(Color.RED);
    }

    public void clear() {
        show(Color.TRANSPARENT);
    }

    private void show(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // TRANSPARENT is 0, so it also means hidden; the view starts hidden because the colour
        // field defaults to 0.
        if (color == Color.TRANSPARENT) {
            return;
        }
        paint.setColor(color);
        float stroke = paint.getStrokeWidth();
        // The radius is half the shorter side minus the full stroke. A 100 px view with a 6 px
        // stroke gives 44, and since the stroke centres on the path, the outer edge stays at 47,
        // inside the bounds.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - stroke, paint);
    }
}
