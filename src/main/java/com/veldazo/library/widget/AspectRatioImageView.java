/*
 * Measures as a normal ImageView, then, when the ratio is above zero, keeps the measured width and
 * replaces only the height with width times ratio.
 */
package com.veldazo.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose height follows its width times a ratio (height / width); 0 keeps the normal measure. */
public class AspectRatioImageView extends AppCompatImageView {

    private double ratio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // The product is truncated: width 720 at ratio 0.5625 gives 405, and width 101 at 0.3
            // gives 30.
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
