/*
 * Attaches ConvertActivity's annotated fields to views under the given root and routes their
 * clicks. The constructor looks up each view by id, casts it to the field's type and stores it in
 * the activity. For the four clickable views it also keeps a reference here and installs a
 * listener that forwards to onViewClicked, where the view id picks the action. unbind undoes all
 * of this and may be called only once.
 */
package com.lorromex.aijiyuan._activity._shop._convert;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;

public class ConvertActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private ConvertActivity target;

    /**
     * Only views with click listeners are kept here, so unbind can detach their listeners after
     * the activity's fields are cleared.
     */
    private View rlAddressView;
    private View ivBackView;
    private View rlNoAddressView;
    private View tvConvertView;

    public ConvertActivity_ViewBinding(final ConvertActivity activity, View source) {
        this.target = activity;

        View view;
        // The description string is used in the exception thrown when the id is missing from the
        // layout, so a layout change that drops a view fails here and not later.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        activity.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        // DebouncingOnClickListener drops a further click that comes before the current one is
        // released, so a fast double tap on the convert button sends one exchange request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call and are not kept here.
        activity.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rlNoAddress' and method 'onViewClicked'");
        activity.rlNoAddress = Utils.castView(view, R.id.rl_no_address, "field 'rlNoAddress'", RelativeLayout.class);
        rlNoAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        activity.tvMailNum = Utils.findRequiredViewAsType(source, R.id.tv_mail_num, "field 'tvMailNum'", TextView.class);
        activity.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        activity.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        activity.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        activity.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_convert, "field 'tvConvert' and method 'onViewClicked'");
        activity.tvConvert = Utils.castView(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
        tvConvertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvertActivity activity = this.target;
        // Guards against a repeated unbind, which would otherwise dereference the cleared listener
        // views.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity's views be released after unbind.
        activity.rlAddress = null;
        activity.ivBack = null;
        activity.tvNoAddress = null;
        activity.rlNoAddress = null;
        activity.tvName = null;
        activity.tvTel = null;
        activity.tvAddress = null;
        activity.tvMailNum = null;
        activity.ivGoods = null;
        activity.tvGoodsName = null;
        activity.tvGoodsPrice = null;
        activity.rlGood = null;
        activity.tvConvert = null;

        // Listeners are removed because each one holds a reference to the activity.
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlNoAddressView.setOnClickListener(null);
        rlNoAddressView = null;
        tvConvertView.setOnClickListener(null);
        tvConvertView = null;
    }
}
