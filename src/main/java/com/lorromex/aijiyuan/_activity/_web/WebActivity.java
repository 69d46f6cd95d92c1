/*
 * Hosts a web page in a WebView behind a title bar with back and share icons. The static start
 * methods put the URL, title, description and share flag into the Intent. refreshData reads them
 * back, opens non-web schemes in another app, and otherwise adds personId and cloud_source query
 * parameters before loading. ChromeClient swaps the WebView for a full-screen video container,
 * adopts page titles and relays file-chooser picks, whose result returns through onActivityResult
 * with request code 100. The page can supply its own share image, title, text and link through the
 * shareParams JavaScript object, and the share icon uses them once image and link are set.
 */
package com.lorromex.aijiyuan._activity._web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._utils.ShareHelper;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import log.Logger;

import java.io.Serializable;

/**
 * webView 页面
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.title)
    RelativeLayout rlTitle;
    @BindView(com.umeng.R.id.webView)
    WebView webView;
    @BindView(com.lorromex.hangkonggang.R.id.iv_right)
    ImageView ivShare;
    /**
     * Final address loaded, after refreshData has appended its query parameters.
     */
    private String url;
    /**
     * Bar title. refreshData sets it to an empty string when none was passed, and onReceivedTitle
     * relies on that non-null value.
     */
    String title;
    String description;


    /**
     * Kept so onBackPressed can reach the full-screen video callback stored in it.
     */
    private ChromeClient chromeClient;

    /**
     * Pending file-chooser callback from the page. At most one is held, and it is cleared once
     * answered so it is not called twice.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @BindView(com.lorromex.hangkonggang.R.id.fl_video_container)
    FrameLayout flVideoContainer;

    // 分享的标题、内容、图片链接、分享链接
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareLink;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void configureView() {
    }

    // 横竖屏切换
    private void toggleOrientation() {
        // Picks the opposite of the current orientation, so calling it on entering and again on
        // leaving full-screen video puts the screen back where it started.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * @param url -> 跳转网址
     */
    public static void start(Context context, String url) {
        // Defaults are no title, no description and the share icon shown.
        startFull(context, url, "", "", true);
    }

    /**
     * @param url->跳转网址
     * @param title->标题
     */
    public static void startWithTitle(Context context, String url, String title) {
        startFull(context, url, title, "", true);
    }

    /**
     * @param url            -> 跳转网址
     * @param title          -> 标题
     * @param description    -> 描述
     * @param canShareOrPost -> 右上角分享按钮控制
     */
    public static void startFull(Context context, String url, String title, String description, boolean canShareOrPost) {
        Intent intent = new Intent(context, WebActivity.class);
        // Lets callers that hold a non-Activity context, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys are the ones refreshData reads back, so renaming one side needs the
        // same change on the other.
        intent.putExtra("url", url);
        intent.putExtra("canShare", canShareOrPost);
        intent.putExtra("title", title);
        intent.putExtra("des", description);
        context.startActivity(intent);
    }

    /**
     * 分享页面，有左上角标题
     *
     * @param url            -> 跳转网址
     * @param title          -> 左上角标题
     * @param canShareOrPost -> 右上角分享按钮控制
     */
    public static void startWithTitleAndShare(Context context, String url, String title, boolean canShareOrPost) {
        startFull(context, url, title, "", canShareOrPost);
    }

    /**
     * 分享页面
     *
     * @param url            -> 跳转网址
     * @param canShareOrPost -> 右上角分享按钮控制
     */
    public static void startWithShare(Context context, String url, boolean canShareOrPost) {
        startFull(context, url, "", "", canShareOrPost);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns on hardware acceleration for this window so WebView content is rendered with it.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        new WebViewHelper().configureWebView(webView, false);
        chromeClient = new ChromeClient();
        // The custom client handles full-screen video, file picking and page titles for this
        // activity.
        webView.setWebChromeClient(chromeClient);
        ivShare.setImageResource(R.drawable.icon_share);//右上角分享按钮
        // 注入分享参数
        webView.addJavascriptInterface(new ShareParamsBridge(webView.getContext()), "shareParams");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code used in onShowFileChooser. parseResult gives the picked URIs, or
        // null when the pick was cancelled. The callback is dropped afterwards so the page can
        // open the chooser again.
        if (requestCode == 100) {
            if (filePathCallback == null) return;
            Uri[] results;
            results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;

        }
    }

    @Override
    public void onBackPressed() {
        // Three outcomes in order: leave full-screen video if it is showing in landscape, else
        // step back in the page history, else close the activity.
        if (webView != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && chromeClient != null && chromeClient.customViewCallback != null) {
            //WebView全屏状态，退出全屏
            chromeClient.customViewCallback.onCustomViewHidden();
        } else if (webView.canGoBack()) {
            // Going back prefers cached copies, so the previous page shows without a new network
            // load. This mode also stays set for later loads.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回  结束页面
                // Calls the superclass directly, so the back icon closes the screen at once and
                // skips the page history and full-screen handling in onBackPressed.
                super.onBackPressed();
                break;
            case R.id.iv_right://分享
                // Page-supplied values are used only when both image and link are set. Otherwise
                // the current WebView URL is shared with the bar title, and the description falls
                // back to the title when it is empty.
                if (shareImage != null && shareLink != null) {
                    new ShareHelper().shareWebPageWithImage(this, shareLink, shareTitle, shareContent, shareImage);
                } else {
                    new ShareHelper().shareWebPage(this, webView.getUrl(), title, TextUtils.isEmpty(description) ? title : description);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar for full-screen video and portrait restores it. Other
        // orientation values leave the flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        Intent intent = getIntent();
        // The share icon is shown unless the caller passed false, and a missing extra counts as
        // true.
        boolean canShareOrPost = intent.getBooleanExtra("canShare", true);
        //是否展示右上角分享按钮
        ivShare.setVisibility(canShareOrPost ? View.VISIBLE : View.GONE);

        title = intent.getStringExtra("title");
        description = intent.getStringExtra("des");
        if (title != null) {
            setTitleText(title);
        } else {
            title = "";
        }

        url = intent.getStringExtra("url");//网址
        Logger.log("URL", title + ":::::::::::" + url);
        // A URL not starting with http: or https:, such as a custom app scheme, is handed to
        // whichever app handles it and this screen closes. If no app can take it, a message is
        // shown and nothing is loaded.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                //打开url内其他应用
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                finish();
            } catch (Exception e) {
                showMessage("未安装应用！");
            }
        } else {
            // 防止链接多次拼接personId
            if (!url.contains("personId") && !url.contains("https://activity.m.duiba.com.cn"))
                if (url.contains("?")) {
                    url = url + "&personId=" + BaseApplication.getInstance().getPersonId();
                } else
                    url = url + "?personId=" + BaseApplication.getInstance().getPersonId();
            //增加source信息
            if (!url.contains("cloud_source=") && !url.contains("https://activity.m.duiba.com.cn"))
                url = url + "&cloud_source=dxrm_avtivity_from_app";
            else
                ivShare.setVisibility(View.GONE);
            // Loads the URL with the parameters added above. In the else branch just before this,
            // the share icon is hidden when cloud_source was already present or the URL is on the
            // excluded activity host.
            webView.loadUrl(url);
        }

        // Checked on the final URL, so invite pages never show the share icon, whatever canShare
        // said.
        if (url.contains("api/page/goInvitePage")) {
            ivShare.setVisibility(View.GONE);
        }
    }

    /**
     * WebChromeClient主要辅助WebView处理Javascript的对话框,网站图标,网站title,加载进度等
     */
    private class ChromeClient extends WebChromeClient {
        /**
         * Set on entering full-screen video and used by onBackPressed to leave it.
         */
        CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Rotates, hides the page and title bar, and shows the video view in its own
            // container. onHideCustomView undoes each of these steps.
            toggleOrientation();
            webView.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            customViewCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            toggleOrientation();
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            flVideoContainer.removeAllViews();//移除自定义View
            super.onHideCustomView();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // A chooser that is already waiting is answered with null first, so the page is not
            // left with an unanswered request before the new one replaces it.
            if (WebActivity.this.filePathCallback != null) {
                WebActivity.this.filePathCallback.onReceiveValue(null);
                WebActivity.this.filePathCallback = null;
            }
            WebActivity.this.filePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // With no app to pick files, the callback is dropped, and false tells the WebView
                // the chooser was not shown.
                WebActivity.this.filePathCallback = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.log("onReceivedTitle", title);
            // The caller's title stays for the first page, and once history exists, or when no
            // title was given, each page title replaces it. Example: started with title Help, the
            // first page keeps Help, and after one link the new page's own title shows.
            if (view.canGoBack() || WebActivity.this.title.length() == 0) {
                WebActivity.this.title = title;
                setTitleText(title);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its page and rendering resources before the activity
        // goes away.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    // 分享参数获取Js桥梁
    public class ShareParamsBridge implements Serializable {
        private Context context;

        public ShareParamsBridge(Context context) {
            this.context = context;
        }

        /**
         * Called from page script as shareParams.setShareParams(image, title, content, link), the
         * name registered in initData. WebView runs such calls off the main thread. The values are
         * only stored here and are read when the share icon is tapped.
         */
        @JavascriptInterface
        public void setShareParams(String image, String title, String content, String link) {
            Logger.log("setShareParams", title + "\n\r" + title + "\n\r\n\r" + content + "\n\r" + link);
            shareImage = image;
            shareTitle = title;
            shareContent = content;
            shareLink = link;
        }
    }

}
