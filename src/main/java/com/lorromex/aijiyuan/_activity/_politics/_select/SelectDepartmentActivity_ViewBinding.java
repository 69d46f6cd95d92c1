/*
 * Connects the activity's recyclerView field to the view with id recyclerView under the given
 * root, and clears that field again on unbind.
 */
package com.lorromex.aijiyuan._activity._politics._select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
    private SelectDepartmentActivity target;

    public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the view is absent or is
        // not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectDepartmentActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
