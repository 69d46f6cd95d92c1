/*
 * Shows the screen after a successful exchange, with a back arrow and a back-to-shop button. The
 * back arrow simply goes back. Back-to-shop asks the application object to finish the goods detail
 * activity, looked up by its class simple name, and then finishes this one.
 */
package com.lorromex.aijiyuan._activity._shop._convert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._shop._detail.GoodsDetailActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

public class ConvertSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back_shop)
    TextView tvBackShop;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConvertSuccessActivity.class));
    }

    @OnClick({R.id.iv_back, R.id.tv_back_shop})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_back_shop) {
            // The detail screen must be closed separately, because finishing this activity alone
            // would return the user to it.
            BaseApplication.getInstance().finishActivity(GoodsDetailActivity.class.getSimpleName());
            finish();
        }
    }

    /**
     * This screen makes no requests, so it needs no presenter and initData does nothing.
     */
    @Override
    public void createPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        immersiveStatusBar = true;
        statusBarDarkFont = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert_success;
    }
}
