/*
 * Binds PoliticsParentFragment's views to a layout root and routes publish-button clicks to the
 * fragment's onClick. The constructor looks up each view by id, and a missing or wrongly typed
 * view fails there. unbind reverses this: it nulls the fragment fields and detaches the click
 * listener. The target field doubles as a bound flag, so a second unbind throws.
 */
package com.lorromex.aijiyuan._activity._main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PoliticsParentFragment_ViewBinding implements Unbinder {
    private PoliticsParentFragment target;

    private View viewIvPublish;

    public PoliticsParentFragment_ViewBinding(final PoliticsParentFragment target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        // The publish button has no field on the fragment, so it is kept here. That lets unbind
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
        viewIvPublish = view;
        // DebouncingOnClickListener drops rapid repeat taps, which keeps the login or publish
        // screen from opening twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PoliticsParentFragment target = this.target;
        // A null target means unbind already ran, so calling it twice is an error.
        if (target == null) {
            throw new java.lang.IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvTitle = null;
        target.viewPager = null;

        viewIvPublish.setOnClickListener(null);
        viewIvPublish = null;
    }
}
