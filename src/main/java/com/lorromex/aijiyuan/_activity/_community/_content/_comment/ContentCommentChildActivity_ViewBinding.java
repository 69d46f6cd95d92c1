/*
 * Connects the reply screen's layout to its fields and click handler. The constructor looks up two
 * views into the activity's fields and wires three clickable views to the single onClick method.
 * It also keeps references to those three views, so unbind can clear them. unbind detaches
 * everything and may run only once per binding.
 */
package com.lorromex.aijiyuan._activity._community._content._comment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class ContentCommentChildActivity_ViewBinding implements Unbinder {
    private ContentCommentChildActivity target;
    private View tvCommentView;
    private View ivCommentView;
    private View ivBackView;

    public ContentCommentChildActivity_ViewBinding(final ContentCommentChildActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type, so layout changes surface when the screen opens.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        tvCommentView = view;
        // Debouncing ignores a second click that arrives in quick succession, so a double tap does
        // not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContentCommentChildActivity target = this.target;
        // target doubles as the bound/unbound marker: it is nulled right after this check, so a
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvComment = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous listener classes.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
