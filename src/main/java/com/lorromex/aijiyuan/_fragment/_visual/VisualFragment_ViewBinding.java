/*
 * Assigns VisualFragment's recyclerView from the source view and clears it in unbind. The lookup
 * throws if the id is missing, and unbind throws when called a second time.
 */
package com.lorromex.aijiyuan._fragment._visual;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class VisualFragment_ViewBinding implements Unbinder {
    private VisualFragment target;

    public VisualFragment_ViewBinding(VisualFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VisualFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
