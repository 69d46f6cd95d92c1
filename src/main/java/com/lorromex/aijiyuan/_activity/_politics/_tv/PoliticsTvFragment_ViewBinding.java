/*
 * Connects the fragment's rvTv field to the view with id rv_tv under the given root, and clears it
 * on unbind.
 */
package com.lorromex.aijiyuan._activity._politics._tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class PoliticsTvFragment_ViewBinding implements Unbinder {
    private PoliticsTvFragment target;

    public PoliticsTvFragment_ViewBinding(PoliticsTvFragment target, View source) {
        this.target = target;

        // The lookup throws, naming rvTv, if the view is missing or is not a RecyclerView.
        target.rvTv = Utils.findRequiredViewAsType(source, R.id.rv_tv, "field 'rvTv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PoliticsTvFragment target = this.target;
        // A repeated unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTv = null;
    }
}
