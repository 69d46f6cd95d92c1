/*
 * Connects AtlasCommentActivity to its layout. The back icon and the comment list are stored in
 * the activity's fields. The comment label, the order toggle and the close button each get a
 * debounced listener that forwards to onClick. Those three views have no activity field, so the
 * binding keeps them itself for unbind to detach.
 */
package com.lorromex.aijiyuan._activity._atlas._comment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtlasCommentActivity_ViewBinding implements Unbinder {
    private AtlasCommentActivity target;

    private View tvCommentView;
    private View ivCommentView;
    private View ivBack1View;

    public AtlasCommentActivity_ViewBinding(final AtlasCommentActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
        // The description names only the method because this view is bound for clicks, not to a
        // field; it appears in the exception if the id is missing.
        View view2 = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        tvCommentView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
        ivCommentView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.iv_back1, "method 'onClick'");
        ivBack1View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AtlasCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw instead of running again.
        this.target = null;

        target.ivBack = null;
        target.rvComment = null;

        // Removing the listeners drops these views' references back to the activity.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        ivBack1View.setOnClickListener(null);
        ivBack1View = null;
    }
}
