/*
 * Assigns the fragment's rvAtlas field from the view with id recyclerView and clears it on unbind.
 * Unbind can run only once; a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._atlas._type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class AtlasTypeFragment_ViewBinding implements Unbinder {
    private AtlasTypeFragment target;

    public AtlasTypeFragment_ViewBinding(AtlasTypeFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not a RecyclerView.
        target.rvAtlas = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvAtlas'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AtlasTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAtlas = null;
    }
}
