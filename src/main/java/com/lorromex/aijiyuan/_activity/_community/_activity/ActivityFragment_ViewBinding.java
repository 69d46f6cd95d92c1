/*
 * Connects the fragment's rvActivity field to its RecyclerView, and fails when the layout lacks
 * that id. unbind clears the field, and a second unbind throws because the target has already been
 * cleared.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
        this.target = target;

        target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActivity = null;
    }
}
