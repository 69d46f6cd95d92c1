/*
 * Connects AnswerActivity's annotated fields to the views under a given root. The constructor
 * looks each one up by ID, fails if it is absent or of the wrong type, and routes clicks on the
 * next button to target.onClick through a DebouncingOnClickListener. unbind reverses this by
 * clearing the fields and the listener, and it can run only once.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class AnswerActivity_ViewBinding implements Unbinder {
    private AnswerActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View tvNextView;

    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        View view;
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvSubject = null;
        target.rvAnswer = null;
        target.tvNext = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

    }
}
