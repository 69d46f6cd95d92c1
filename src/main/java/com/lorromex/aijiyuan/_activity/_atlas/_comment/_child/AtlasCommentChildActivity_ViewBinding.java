/*
 * Connects AtlasCommentChildActivity to its layout: it looks up the back icon and the list into
 * the activity's fields and routes clicks on three views to the activity's single onClick, which
 * branches on the view id. unbind reverses all of this and may run once per binding.
 */
package com.lorromex.aijiyuan._activity._atlas._comment._child;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtlasCommentChildActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private AtlasCommentChildActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View tvCommentView;
    private View ivCommentView;
    private View ivBack1View;

    public AtlasCommentChildActivity_ViewBinding(final AtlasCommentChildActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, and the quoted text
        // names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        tvCommentView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onClick'");
        ivBack1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AtlasCommentChildActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.rvComment = null;

        tvCommentView.setOnClickListener(null);
        tvCommentView=null;
        ivCommentView.setOnClickListener(null);
        ivCommentView=null;
        ivBack1View.setOnClickListener(null);
        ivBack1View=null;
    }
}
