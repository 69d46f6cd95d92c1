package com.veldazo.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RadioGroup whose selection can be set from outside (for example from a pager) by child id.
 */
public class RadioGroup extends android.widget.RadioGroup {

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks the child with this id unless it is already the checked one. */
    public void setCheckedStateForView(int id) {
        if (getCheckedRadioButtonId() != id) {
            check(id);
        }
    }
}
