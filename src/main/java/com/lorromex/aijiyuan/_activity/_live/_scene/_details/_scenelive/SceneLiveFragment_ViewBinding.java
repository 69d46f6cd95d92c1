/*
 * Binds SceneLiveFragment's rvMessage to the R.id.rv_message view of its layout and fails if that
 * view is absent. unbind clears the field, and a second unbind throws because the first one
 * already set the target to null.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._scenelive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class SceneLiveFragment_ViewBinding implements Unbinder {
    private SceneLiveFragment target;

    public SceneLiveFragment_ViewBinding(SceneLiveFragment target, View source) {
        this.target = target;

        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SceneLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;
    }
}
