/*
 * Shows a WebView that loads the url given to newInstance; WebViewHelper sets up the WebView
 * before the page loads.
 */
package com.lorromex.aijiyuan._fragment._web;

import android.os.Bundle;
import android.webkit.WebView;


import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;

/**
 * A home channel that shows one web page.
 */
public class WebFragment extends BaseFragment {
    WebView webView;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        // The url is kept in the arguments Bundle, so it is still there when the system recreates
        // the fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getView() must already return the inflated layout here, so initData has to run after the
        // view is created.
        webView = getView().findViewById(R.id.webView);
        new WebViewHelper().configureWebView(webView, false);
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed along with the fragment's view; initData looks it up again if
        // the view is created again.
        webView.destroy();
        super.onDestroyView();
    }
}
