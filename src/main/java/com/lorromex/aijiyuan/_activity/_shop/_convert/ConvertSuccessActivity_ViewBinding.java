package com.lorromex.aijiyuan._activity._shop._convert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

/**
 * Attaches ConvertSuccessActivity's two views and sends their clicks to onClick, which tells them
 * apart by view id. Both views are kept here so unbind can remove their listeners after clearing
 * the activity's fields.
 */
public class ConvertSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call throws.
     */
    private ConvertSuccessActivity target;

    private View ivBackView;
    private View tvBackShopView;

    public ConvertSuccessActivity_ViewBinding(final ConvertSuccessActivity activity, View source) {
        this.target = activity;

        // Throws with the description string if the layout has no view with this id.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a second quick tap, so back-to-shop does not try to
        // finish activities twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_shop, "field 'tvBackShop' and method 'onClick'");
        activity.tvBackShop = Utils.castView(view, R.id.tv_back_shop, "field 'tvBackShop'", TextView.class);
        tvBackShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvertSuccessActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.ivBack = null;
        activity.tvBackShop = null;

        // Listeners hold the activity, so they are detached along with the field references.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBackShopView.setOnClickListener(null);
        tvBackShopView = null;
    }
}
