/*
 * Shows the server invite page in a WebView. The page reloads each time the fragment is reported
 * visible, either by the ViewPager or by InviteActivity.onCheckChanged.
 */
package com.lorromex.aijiyuan._activity._invite;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;

import log.Logger;

public class MineCodeFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;

    public static MineCodeFragment newInstance() {
        return new MineCodeFragment();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.print("MineCodeFragment","111111111111-onStart");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//viewPager滑动时会自动调用此方法
        super.setUserVisibleHint(isVisibleToUser);
        // The ViewPager may report visibility before the views are bound; the null check skips the
        // reload then, and initView does the first load.
        if (isVisibleToUser && webView != null) {
            Logger.print("MineCodeFragment",String.valueOf(isVisibleToUser));
            webView.reload();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Logger.print("MineCodeFragment","1111111111111111111111111");
        // The WebView is configured before loadUrl so the settings apply to the first load.
        new WebViewHelper().setupWebView(webView);
        // Only the path is given here; UrlUtils.buildUrl turns it into the full address.
        webView.loadUrl(UrlUtils.buildUrl("/api/page/goInvitePage"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_code;
    }

    @Override
    public void createPresenter() {

    }
}
