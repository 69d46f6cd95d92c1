/*
 * Connects PodcastCommentChildActivity to a root view. The constructor looks up the back icon and
 * the list and assigns them to the activity's fields. It also routes clicks on tv_comment,
 * iv_comment and iv_back1 into the activity's onClick through debouncing listeners. unbind undoes
 * all of this and clears the target, so it may be called only once per binding.
 */
package com.lorromex.aijiyuan._activity._podcast._comment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PodcastCommentChildActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the marker that unbind has already run once it is set to null.
     */
    private PodcastCommentChildActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View viewTvComment;

    private View viewIvComment;

    private View viewIvBack1;

    public PodcastCommentChildActivity_ViewBinding(final PodcastCommentChildActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, naming the field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        viewTvComment = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // which keeps a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
        viewIvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onClick'");
        viewIvBack1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PodcastCommentChildActivity target = this.target;
        if (null == target) {
            // A second unbind fails fast instead of clearing fields that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.rvComment = null;

        viewTvComment.setOnClickListener(null);
        viewTvComment = null;
        viewIvComment.setOnClickListener(null);
        viewIvComment = null;
        viewIvBack1.setOnClickListener(null);
        viewIvBack1 = null;
    }
}
