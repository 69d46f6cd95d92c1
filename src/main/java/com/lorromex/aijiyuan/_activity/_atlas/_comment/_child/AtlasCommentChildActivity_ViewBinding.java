package com.lorromex.aijiyuan._activity._atlas._comment._child;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import v0.b_2;
import v0.c_2;

/**
 * Wires this screen's views and click handlers by id. unbind undoes each step.
 */
public class AtlasCommentChildActivity_ViewBinding implements Unbinder {
    private AtlasCommentChildActivity target;

    private View tvCommentView;
    private View ivCommentView;
    private View ivBack1View;

    public AtlasCommentChildActivity_ViewBinding(final AtlasCommentChildActivity target, View source) {
        this.target = target;

        View view;
        // ivBack is looked up by R.id.iv_back, while the back click is wired separately on
        // R.id.iv_back1.
        target.ivBack = c_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvComment = c_2.c(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
        // All three clicks go to the same onClick, which switches on the view id.
        view = c_2.b(source, R.id.tv_comment, "method 'onClick'");
        tvCommentView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        view = c_2.b(source, R.id.iv_comment, "method 'onClick'");
        ivCommentView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
        view = c_2.b(source, R.id.iv_back1, "method 'onClick'");
        ivBack1View = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AtlasCommentChildActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeat call hits the check above.
        this.target = null;

        target.ivBack = null;
        target.rvComment = null;

        // Each anonymous listener holds the activity, so listeners are removed before the
        // references are dropped.
        tvCommentView.setOnClickListener(null);
        tvCommentView=null;
        ivCommentView.setOnClickListener(null);
        ivCommentView=null;
        ivBack1View.setOnClickListener(null);
        ivBack1View=null;
    }
}
