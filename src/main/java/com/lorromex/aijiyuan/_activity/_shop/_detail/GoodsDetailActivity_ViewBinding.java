/*
 * Attaches GoodsDetailActivity's views to the layout by id. Only the convert button gets a click
 * listener, which forwards to onClick, so it is the only view kept here and the only one detached
 * in unbind. The WebView is looked up by the webView id from the com.umeng.R class, so the
 * layout's WebView must carry that id.
 */
package com.lorromex.aijiyuan._activity._shop._detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.WBanner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call throws.
     */
    private GoodsDetailActivity target;

    private View tvConvertView;

    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity activity, View source) {
        this.target = activity;

        // Throws with the description string if the layout lacks the convert button.
        View view = Utils.findRequiredView(source, R.id.tv_convert, "field 'tvConvert' and method 'onClick'");
        activity.tvConvert = Utils.castView(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
        tvConvertView = view;
        // The debouncing listener ignores a quick second tap, so one tap opens one confirm screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // The remaining views are looked up and cast in one call, because nothing here needs to
        // remove listeners from them.
        activity.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        activity.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        activity.tvGoodsRest = Utils.findRequiredViewAsType(source, R.id.tv_goods_rest, "field 'tvGoodsRest'", TextView.class);
        activity.tvGoodsSponsor = Utils.findRequiredViewAsType(source, R.id.tv_goods_sponsor, "field 'tvGoodsSponsor'", TextView.class);
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", WBanner.class);
        activity.rlConvert = Utils.findRequiredViewAsType(source, R.id.rl_convert, "field 'rlConvert'", RelativeLayout.class);
        activity.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        GoodsDetailActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.tvConvert = null;
        activity.tvGoodsName = null;
        activity.tvGoodsPrice = null;
        activity.tvGoodsRest = null;
        activity.tvGoodsSponsor = null;
        activity.ivBack = null;
        activity.banner = null;
        activity.rlConvert = null;
        activity.webView = null;

        // The listener holds the activity, so it is removed after the fields are cleared.
        tvConvertView.setOnClickListener(null);
        tvConvertView = null;
    }
}
