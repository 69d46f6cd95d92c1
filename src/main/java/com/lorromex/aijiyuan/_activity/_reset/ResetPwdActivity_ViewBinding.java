/*
 * Binds the reset-password screen. Four fields are injected into the activity, and both the
 * get-code view and the reset button send their clicks to the activity's onClick. unbind clears
 * the injected fields and detaches both listeners, and it can be called only once.
 */
package com.lorromex.aijiyuan._activity._reset;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorromex.hangkonggang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPwdActivity_ViewBinding implements Unbinder {
    private ResetPwdActivity target;

    private View tvGetCodeView;
    /**
     * The reset button is never stored in an activity field; this reference exists only so unbind
     * can remove its listener.
     */
    private View btResetView;

    public ResetPwdActivity_ViewBinding(final ResetPwdActivity activity, View source) {
        this.target = activity;

        activity.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        activity.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        activity.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.tvGetCodeView = view;
        // Debounced, so a rapid double tap before the first click is handled does not run onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // The description names only the method because the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onClick'");
        this.btResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPwdActivity activity = this.target;
        // The target doubles as the live flag; nulling it below makes any later unbind throw.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.etMobile = null;
            activity.etAuthCode = null;
            activity.tvGetCode = null;
            activity.etPwd = null;

            this.tvGetCodeView.setOnClickListener(null);
            this.tvGetCodeView = null;
            this.btResetView.setOnClickListener(null);
            this.btResetView = null;
        }
    }
}
