/*
 * Connects AddressListActivity's annotated fields and click handler to the views in its layout.
 * The constructor finds tv_new_address and rv_address in the source view, fails with a message
 * naming the field if one is missing, and sends tv_new_address taps to onClick. unbind undoes this
 * once and clears the stored references.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view2131230936;

    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_new_address, "field 'tvNewAddress' and method 'onClick'");
        target.tvNewAddress = Utils.castView(view, R.id.tv_new_address, "field 'tvNewAddress'", TextView.class);
        view2131230936 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so the new-address screen is not opened
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNewAddress = null;
        target.rvAddress = null;

        view2131230936.setOnClickListener(null);
        view2131230936 = null;
    }
}
