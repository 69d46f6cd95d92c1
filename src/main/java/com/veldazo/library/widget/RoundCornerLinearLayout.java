/*
 * Clips a LinearLayout and everything it draws to a rounded rectangle the size of the view, with
 * the rounding switchable from XML or from code. The constructor reads a boolean flag from
 * attributes. On each draw pass, when the flag is on, a fresh rounded-rect path is built from the
 * current width and height. The canvas is clipped to that path around the normal drawing, then
 * restored.
 */
package com.veldazo.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.veldazo.library.R;

public class RoundCornerLinearLayout extends LinearLayout {

    public RoundCornerLinearLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The field initializer setting roundCorner to true runs before this body, so the
        // attribute value wins; an absent is_round_corner attribute also yields true. Recycling in
        // finally releases the TypedArray even if reading throws.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        try {
            roundCorner = attributes.getBoolean(R.styleable.AspectRatioImageView_is_round_corner, true);
        } finally {
            attributes.recycle();
        }
    }

    private float cornerRadii[] = new float[]{10, 10, 10, 10, 10, 10, 10, 10};
    private boolean roundCorner = true;

    /**
     * Pixel radius used as both the x and y radius on all four corners, so each corner is a 10 px
     * quarter circle.
     */
    private float cornerRadius = 10;

    private Path buildClipPath() {
        Path path = new Path();
        // Rebuilt from getWidth and getHeight on every call so the clip follows size changes; at
        // zero size the rect is empty.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        return path;
    }

    public void setRoundCorner(boolean roundCorner) {
        // Only affects the next draw pass; this setter does not invalidate the view.
        this.roundCorner = roundCorner;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        if(roundCorner) {
            // The save and restore pair confines the clip to this view's drawing, so later drawing
            // on the same canvas is not clipped.
            canvas.save();

            canvas.clipPath(buildClipPath());

            super.draw(canvas);

            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
