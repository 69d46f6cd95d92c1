/*
 * Connects AuthActivity's two text views to their ids and routes clicks on either to onViewClicked
 * through DebouncingOnClickListener, which ignores repeat clicks that follow too closely. Each
 * view is kept in its own field so unbind can remove its listener later. Unbind nulls the
 * activity's fields and these references, and a second call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    private View tvPersonalListener;

    private View tvOrganizationListener;

    public AuthActivity_ViewBinding(AuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
        target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        tvPersonalListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onViewClicked'");
        target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
        tvOrganizationListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPersonal = null;
        target.tvOrganization = null;

        // Clearing the listeners removes the anonymous listeners' references to the activity.
        tvPersonalListener.setOnClickListener(null);
        tvPersonalListener = null;
        tvOrganizationListener.setOnClickListener(null);
        tvOrganizationListener = null;
    }
}
