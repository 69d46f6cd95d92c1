/*
 * Wires AskBarDetailsActivity to its layout. The constructor looks up tv_comment and recyclerView
 * in the given root, stores them in the activity's fields and routes tv_comment clicks to onClick.
 * unbind reverses all of this, and it can do so once.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RoundImageView;

public class AskBarDetailsActivity_ViewBinding implements Unbinder {
    private AskBarDetailsActivity target;

    private View tvCommentView;

    public AskBarDetailsActivity_ViewBinding(final AskBarDetailsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, findRequiredView fails with the quoted description, which names
        // the field and method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", RoundImageView.class);
        tvCommentView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AskBarDetailsActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComment = null;
        target.recyclerView = null;

        // The listener is removed so the view no longer holds the activity through the anonymous
        // class.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
    }
}
