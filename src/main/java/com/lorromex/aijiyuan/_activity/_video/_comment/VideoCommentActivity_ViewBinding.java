/*
 * Binds VideoCommentActivity's back image and comment list fields, and routes clicks on the
 * comment text, comment icon and second back button to target.onClick. Each view is looked up as
 * required, so a missing id makes construction fail. The three clickable views are kept only so
 * unbind can remove their listeners, and a second unbind throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._video._comment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoCommentActivity_ViewBinding implements Unbinder {
    private VideoCommentActivity target;
    private View viewTvComment;
    private View viewIvComment;
    private View viewIvBack1;

    public VideoCommentActivity_ViewBinding(final VideoCommentActivity target, View source) {
        this.target = target;

        View view;
        // iv_back is bound only as a field, so initData can change its image; back clicks come
        // from iv_back1.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        viewTvComment = view;
        // Each listener collapses rapid repeat clicks into one onClick call, which then switches
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
        viewIvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onClick'");
        viewIvBack1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoCommentActivity b = target;
        // Fields and listeners are cleared together, so these views no longer reference the
        // activity.
        if (b != null) {
            target = null;
            b.ivBack = null;
            b.rvComment = null;
            viewTvComment.setOnClickListener(null);
            viewTvComment = null;
            viewIvComment.setOnClickListener(null);
            viewIvComment = null;
            viewIvBack1.setOnClickListener(null);
            viewIvBack1 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
