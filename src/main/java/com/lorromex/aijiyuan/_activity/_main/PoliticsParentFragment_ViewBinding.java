package com.lorromex.aijiyuan._activity._main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import v0.b_2;
import v0.c_2;

/**
 * Binds the fragment's views and the publish click. Call unbind exactly once; a second call
 * throws.
 */
public class PoliticsParentFragment_ViewBinding implements Unbinder {
    private PoliticsParentFragment target;

    private View viewIvPublish;

    public PoliticsParentFragment_ViewBinding(final PoliticsParentFragment target, View source) {
        this.target = target;

        target.rlTitle = c_2.c(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = c_2.c(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        // Kept in a field so that unbind can detach the click listener.
        view = c_2.b(source, R.id.iv_publish, "method 'onClick'");
        viewIvPublish = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PoliticsParentFragment target = this.target;
        if (target == null) {
            throw new java.lang.IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a repeated unbind hit the exception above.
        this.target = null;

        target.rlTitle = null;
        target.tvTitle = null;
        target.viewPager = null;

        viewIvPublish.setOnClickListener(null);
        viewIvPublish = null;
    }
}
