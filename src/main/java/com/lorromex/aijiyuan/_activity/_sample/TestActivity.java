/*
 * Screen that shows one server page in a WebView. loadData configures the WebView through
 * WebViewHelper and then loads a fixed page path under ApiConfig.BASE_URL. onDestroy destroys the
 * WebView before the activity's own teardown runs.
 */
package com.lorromex.aijiyuan._activity._sample;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import config.ApiConfig;

public class TestActivity extends BaseActivity<SamplePresenter> {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void createPresenter() {
        presenter = new SamplePresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        new WebViewHelper().setupWebView(webView);
        String url = ApiConfig.BASE_URL + "api/page/goPage?type=2&objectId=00ebf3cf8a084bc881917f51d21e4589";
        webView.loadUrl(url);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens while the field is unassigned. The WebView
        // is released before the base class finishes destroying the activity.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
}
