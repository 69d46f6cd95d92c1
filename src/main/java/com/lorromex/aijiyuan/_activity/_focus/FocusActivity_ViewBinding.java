/*
 * Assigns FocusActivity's rvFocus from the rv_focus view in the given layout, and sets it back to
 * null on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._focus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class FocusActivity_ViewBinding implements Unbinder {
    private FocusActivity target;

    public FocusActivity_ViewBinding(FocusActivity target, View source) {
        this.target = target;

        // Throws if the layout has no rv_focus view of type RecyclerView.
        target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'rvFocus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FocusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFocus = null;
    }
}
