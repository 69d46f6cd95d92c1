/*
 * Draws the round image from RoundImageView, then paints a badge when vType is positive. The badge
 * is a circle whose radius is one eighth of the shorter side, placed in the bottom-right corner.
 * It is orange for vType 1 and blue for higher values, with a bold white V centred in it.
 */
package com.lorromex.aijiyuan._witget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.veldazo.library.widget.RoundImageView;

/** Round avatar with a "V" badge at the lower right for verified users (vType above 0). */
public class RoundAvatarImageView extends RoundImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int vType;

    public RoundAvatarImageView(Context context) {
        super(context);
    }

    public RoundAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setvType(int vType) {
        this.vType = vType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or a negative vType shows no badge.
        if (vType <= 0) {
            return;
        }
        // For example, a 96 px view gives radius 12 and centre (84,84), so the circle touches the
        // right and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        float cx = getWidth() - radius;
        float cy = getHeight() - radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(vType == 1 ? Color.parseColor("#FFA800") : Color.parseColor("#2D8CF0"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 1.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so the
        // glyph is vertically centred on cy.
        canvas.drawText("V", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
