/*
 * Shows an activity's introduction page. start passes the ActivityBean as a Serializable extra
 * under "activityBean". initData reads it back, configures the WebView through WebViewHelper and
 * loads the activity's jump URL after UrlUtils has made it a full URL. The screen has no vote
 * button, and refreshData does nothing.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote._detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorromex.aijiyuan._activity._community._activity.ActivityBean;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import com.lorromex.aijiyuan._activity._community._activity._vote._detail.VoteDetailPresenter;

public class VoteIntroduceActivity extends BaseActivity {
    public static void start(Context context, ActivityBean activityBean){
        Intent intent = new Intent(context, VoteIntroduceActivity.class);
        intent.putExtra("activityBean", activityBean);
        context.startActivity(intent);
    }

    @BindView(R.id.webView)
    WebView webView;
    ActivityBean activityBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote_details;
    }

    @Override
    public void initView() {
        presenter = new VoteDetailPresenter();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleName("活动介绍");
        // The extra must be present, because getJumpUrl is called on the result without a null
        // check.
        activityBean = (ActivityBean)getIntent().getSerializableExtra("activityBean");
        WebViewHelper webViewHelper = new WebViewHelper();
        webViewHelper.setupWebView(webView);
        webView.loadUrl(UrlUtils.toFullUrl(activityBean.getJumpUrl()));
    }


}
