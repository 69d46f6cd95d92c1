/*
 * Binds NewAddressActivity's save button and four input fields to views in its layout. Save taps
 * reach onViewClicked through a debouncing listener that ignores rapid repeat taps. Each lookup
 * fails with a message naming the field if the view is missing or has the wrong type. unbind may
 * run once: it clears the fields and the save listener, and a second call throws
 * IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._shop._address._new;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
    private NewAddressActivity target;

    /**
     * Held only so unbind can remove the listener from the save button.
     */
    private View view2131230977;

    public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131230977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    }

    @Override
    public void unbind() {
        NewAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind hit the check above.
        this.target = null;

        target.tvSave = null;
        target.etName = null;
        target.etTel = null;
        target.etAddress = null;
        target.etMail = null;

        view2131230977.setOnClickListener(null);
        view2131230977 = null;
    }
}
