/*
 * Connects PodcastDetailsActivity to a root view. The constructor assigns the list and the three
 * toolbar icons to the activity's fields. It also routes clicks on tv_comment into the activity's
 * onClick through a debouncing listener. unbind clears those fields, detaches the listener and
 * clears the target, so it may be called only once. The header buttons are not wired here; the
 * activity sets their listeners itself.
 */
package com.lorromex.aijiyuan._activity._podcast._details;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.CheckedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PodcastDetailsActivity_ViewBinding implements Unbinder {
    private PodcastDetailsActivity target;

    /**
     * Kept only so that unbind can detach its listener.
     */
    private View viewTvComment;

    public PodcastDetailsActivity_ViewBinding(final PodcastDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", CheckedImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        viewTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PodcastDetailsActivity target = this.target;
        if (null == target) {
            // A second unbind fails fast.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.ivComment = null;
        target.ivCollect = null;
        target.ivShare = null;

        viewTvComment.setOnClickListener(null);
        viewTvComment = null;
    }
}
