/*
 * Builds a dialog that spans the screen width, sits at the bottom, and takes its look from the
 * theme passed in.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lorromex.hangkonggang.R;

/** Bottom sheet with a delete button (tv_delete); the caller wires the button. */
public class AddressDeleteDialog extends Dialog {

    public AddressDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_delete);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow() may return null, so width and gravity are applied only when a window exists.
        // MATCH_PARENT width with WRAP_CONTENT height makes the sheet as wide as the screen and as
        // tall as its content.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
