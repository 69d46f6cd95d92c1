/*
 * Text view whose constructors set the platform serif typeface, replacing any typeface applied
 * from the XML attributes. The one-argument constructor delegates to the two-argument one, so both
 * paths apply it.
 */
package com.lorromex.aijiyuan._witget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView set in the serif (Song style) face. */
public class SongTextView extends AppCompatTextView {

    public SongTextView(Context context) {
        this(context, null);
    }

    public SongTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.SERIF);
    }
}
