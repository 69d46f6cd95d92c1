/*
 * Links NewsFragment's rvNews field to the view with id recyclerView under the given root, and
 * clears that link in unbind; calling unbind a second time throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.rvNews = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvNews'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call fails the check above.
        this.target = null;

        target.rvNews = null;
    }
}
