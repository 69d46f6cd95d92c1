/*
 * Wires SceneChatFragment to its inflated layout. The constructor looks up the recycler view and
 * the comment view, failing if either id is absent, and sends clicks on the comment view through a
 * debouncing listener to the fragment's onClick. unbind undoes all of this.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SceneChatFragment_ViewBinding implements Unbinder {
    private SceneChatFragment target;

    private View viewSource;

    public SceneChatFragment_ViewBinding(final SceneChatFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SceneChatFragment target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.tvComment = null;

        // Removing the listener means the view no longer keeps a reference back to the fragment.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
