/*
 * Configures a WebView for the app's hybrid pages and gives those pages a JavaScript bridge.
 * configureWebView applies settings and installs a client that routes every link tap: the
 * task-list prefix goes to TaskActivity, web links go to a WebActivity, and other schemes go to
 * the system. After each page loads, the client injects a script that makes content images
 * clickable. That script calls back into JsBridge, registered as imageClickListener, which also
 * offers sharing, clipboard, login, WeChat payment and session lookup. The client records the
 * starting URL in pageUrl, and the session getters read it to check whether the page is on the
 * ApiConfig.BASE_URL host.
 */
package com.lorromex.aijiyuan._utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._shop._task.TaskActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import config.ApiConfig;
import d5.PayEvent;
import log.Logger;
import json.JsonUtil;
import shortvideo.ToastUtil;
import picture.PictureHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * One helper instance holds pageUrl and externalAccessEnabled, so WebViews configured through the
 * same instance write to and read from one shared pageUrl.
 */
public class WebViewHelper {

    /**
     * When true, links with a non-web scheme are handed to the system through an ACTION_VIEW
     * intent; when false they are dropped without effect. It starts true.
     */
    private boolean externalAccessEnabled = true;
    /** The page now loading or shown; the bridge hands the session only to the app's own server. */
    private volatile String pageUrl;


    /**
     * True when the installed client's reported API level is at least this fixed threshold; when
     * it is not, payByWechat logs and sends nothing.
     */
    private boolean isPayApiSupported(IWXAPI iwxapi) {
        return iwxapi.getWXAppSupportAPI() >= 570425345;
    }


    /**
     * Shorthand for configureWebView with the image-click script turned on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView webView) {
        configureWebView(webView, true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(WebView webView, boolean injectImageFilter) {
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportMultipleWindows(false);
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        // Pinning text zoom at 100 keeps page layout from following the system font-size setting.
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.log("onPageFinished", url);
                // The script runs only once the page has finished, so it reaches the img elements
                // present then; images added afterwards get no click handler.
                if (injectImageFilter) {
                    // Attach click handlers to content images so they open in the image viewer
                    String js = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var imgUrl = \"\";var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];var isShow = true;for(var i=0;i<objs.length;i++){isShow = true;for(var j=0;j<filter.length;j++){if(objs[i].src.indexOf(filter[j])>=0) {isShow = false; break;}}if(isShow && objs[i].width>80 && objs[i].parentNode.tagName!=\"A\"){imgUrl += objs[i].src + ',';isShow = true;    objs[i].onclick=function()      {          window.imageClickListener.openImage(imgUrl,this.src);    }}}})()";
                    // An image qualifies when its src contains none of the three filter paths, it
                    // is wider than 80 pixels and its parent is not a link. Each qualifying src is
                    // appended with a trailing comma, and all handlers share that one imgUrl
                    // variable, so a click passes the full list, e.g. "a.png,b.png,", plus its own
                    // src. The window name must match the bridge name registered below.
                    webView.loadUrl(js);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The field is volatile because bridge methods read it on a WebView background
                // thread, while this callback writes it on the UI thread.
                pageUrl = url;
                Logger.log("onPageStarted", url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.log("onReceivedError", request.getUrl() + "\n" + error.getDescription().toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Logger.log("onReceivedHttpError", request.getUrl() + "\n" + errorResponse.getStatusCode());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.log("onReceivedError-old", errorCode + failingUrl + "\n" + description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger.log("WebResourceRequest", JsonUtil.toJson(request));
                String url = request.getUrl().toString();
                Logger.log("shouldOverrideUrlLoading", url);

                // Links under the task-list prefix never load in the view; they open the native
                // task screen instead.
                if (url.startsWith("https://tasklist.cn/")) {
                    TaskActivity.start(view.getContext());
                    return true;
                }
                try {
                    // Web links stay inside the app. In a WebActivity they load in the same view
                    // with a fixed Referer header; anywhere else they open a new WebActivity. The
                    // check compares the exact simple class name, so a subclass of WebActivity
                    // counts as anywhere else.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        Context context = webView.getContext();
                        if (context.getClass().getSimpleName().equals("WebActivity")) {
                            Map<String, String> headers = new HashMap<>();
                            headers.put("Referer", "https://activity.m.duiba.com.cn");
                            view.loadUrl(url, headers);
                        } else {
                            WebActivity.start(context, url);
                        }
                    } else if (externalAccessEnabled) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        view.getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                }
                // Returning true on every path means the WebView never navigates by itself. Each
                // URL loads only through the explicit calls above, and an ignored failure leaves
                // the current page showing.
                return true;
            }
        });

        // Page script calls these methods as window.imageClickListener, on this page and on every
        // later page loaded in this view.
        webView.addJavascriptInterface(new JsBridge(webView.getContext()), "imageClickListener");

        // Downloads are only logged; no file is fetched.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Logger.log("DownloadListener", url);
            }
        });
    }


    /**
     * Runs on the main thread when a PayEvent reaches a bus this object is registered on. Only
     * code 6 is acted on, and only by logging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        int errCode = event.getCode();
        // 6: query pay status
        if (errCode == 6) {
            Logger.log("rechargeActivity", "QUARY_PAY_STATUS");
        }
    }

    /**
     * True only when a page has started and its host equals the host of ApiConfig.BASE_URL;
     * scheme, port and path are not compared, so a different path on the same host passes and a
     * subdomain fails. Before the first page start pageUrl is null and the result is false.
     */
    private boolean isOwnPage() {
        return pageUrl != null && TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(ApiConfig.BASE_URL).getHost());
    }

    /**
     * Page script invokes these methods on a WebView background thread, not the UI thread. The
     * inner class reaches the helper's pageUrl and isPayApiSupported.
     */
    public class JsBridge implements Serializable {

        /**
         * The WebView's context. openImage casts it to AppCompatActivity and finish casts it to
         * BaseActivity, so those calls need the view to sit in such an activity.
         */
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * 统一分享
         *
         * @param type 1:QQ 2:微信 3:朋友圈
         */
        @JavascriptInterface
        public void share(String title, String webPageUrl, String content, int type) {
            // Any type outside 1 to 3 does nothing.
            if (type == 1) {
                shareQQ(title, webPageUrl, content);
            } else if (type == 2) {
                shareWechat(title, webPageUrl, content);
            } else if (type == 3) {
                shareWechatCircle(title, webPageUrl, content);
            }
        }

        /**
         * 统一分享逻辑
         */
        @JavascriptInterface
        public void commonShare(final String title, String webPageUrl, String content, String imgUrl) {
            // The same helper call that shareMultiple makes when an image URL is given.
            new ShareHelper().shareWebPageWithImage(context, webPageUrl, title, content, imgUrl);
        }

        /**
         * 分享
         *
         * @param shareType 1:朋友圈 2:微信 3:QQ 4:QQ空间
         */
        @JavascriptInterface
        public void shareSingle(String title, int shareType, String webPageUrl, String content, String imgUrl) {
            // An unknown shareType keeps this WEIXIN_CIRCLE default, so a value of 7 behaves like
            // 1.
            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN_CIRCLE;

            switch (shareType) {
                case 1:
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case 2:
                    platform = SHARE_MEDIA.WEIXIN;
                    break;
                case 3:
                    platform = SHARE_MEDIA.QQ;
                    break;
                case 4:
                    platform = SHARE_MEDIA.QZONE;
                    break;
                default:
                    break;
            }
            // A null or empty image URL selects the text-only share.
            if (TextUtils.isEmpty(imgUrl)) {
                new ShareHelper().shareWebPageToPlatform(context, platform, webPageUrl, title, content);
            } else {
                new ShareHelper().shareWebPageToPlatformWithImage(context, platform, webPageUrl, title, content, imgUrl);
            }
        }

        /**
         * 分享 多个
         */
        @JavascriptInterface
        public void shareMultiple(String title, String webPageUrl, String content, String imgUrl) {
            // A null or empty image URL selects the share without an image.
            if (TextUtils.isEmpty(imgUrl)) {
                new ShareHelper().shareWebPage(context, webPageUrl, title, content);
            } else {
                new ShareHelper().shareWebPageWithImage(context, webPageUrl, title, content, imgUrl);
            }
        }

        /**
         * 分享 微信
         */
        @JavascriptInterface
        public void shareWechat(String title, String webPageUrl, String content) {
            new ShareHelper().shareWebPageToPlatform(context, SHARE_MEDIA.WEIXIN, webPageUrl, title, content);
        }

        /**
         * 分享 微信朋友圈
         */
        @JavascriptInterface
        public void shareWechatCircle(String title, String webPageUrl, String content) {
            new ShareHelper().shareWebPageToPlatform(context, SHARE_MEDIA.WEIXIN_CIRCLE, webPageUrl, title, content);
        }

        /**
         * 分享 qq
         */
        @JavascriptInterface
        public void shareQQ(String title, String webPageUrl, String content) {
            new ShareHelper().shareWebPageToPlatform(context, SHARE_MEDIA.QQ, webPageUrl, title, content);
        }

        /**
         * 显示大图
         */
        @JavascriptInterface
        public void openImage(String imageList, String url) {
            Logger.log("openImage", url);
            // The script's list ends with a comma, and String.split drops the trailing empty
            // piece, so "a.png,b.png," yields two entries.
            String[] urlArr = imageList.split(",");
            ArrayList<String> urls = new ArrayList<>();
            for (String s : urlArr) {
                urls.add(s);
            }
            // This is the preview's start index. The loop keeps the last match, so for a
            // duplicated URL the later position wins, and an unmatched url leaves 0.
            int i = 0;
            for (int index = 0; index < urls.size(); index++) {
                String u = urls.get(index);
                if (url.equals(u)) {
                    i = index;
                }
            }
            // With url "b.png" and the list above, the preview opens at index 1.
            PictureHelper.previewImages((AppCompatActivity) context, urls, i);
        }

        /**
         * 登录 如果有需要用到登录功能的话
         */
        @JavascriptInterface
        public void logIn() {
            // Opens the login screen; the page gets no result back.
            LoginActivity.start(context);
        }

        /**
         * 复制
         */
        @JavascriptInterface
        public void copy(String content) {
            // Puts the text on the system clipboard, then confirms with a toast.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", content));
            ToastUtil.show("已复制到剪切板！");
        }

        /**
         * 返回
         */
        @JavascriptInterface
        public void finish() {
            ((BaseActivity) context).finish();
        }

        /**
         * 获取token
         */
        @JavascriptInterface
        public String getTokenID() {
            // Returns "personId-token", e.g. "42-abc", only to pages on the API host; any other
            // page, or no started page, gets an empty string.
            if (!isOwnPage()) return "";
            return BaseApplication.getInstance().getPersonId() + "-" + BaseApplication.getInstance().getToken();
        }

        /**
         * 获取用户id用于比较--以及用户Code
         */
        @JavascriptInterface
        public String getUserInfoAndCode() {
            if (!isOwnPage()) return "";
            // Same as getTokenID with "-areaCode" appended, e.g. "42-abc-0571". The cast requires
            // the application object to be an AjyApplication.
            return BaseApplication.getInstance().getPersonId() + "-" + BaseApplication.getInstance().getToken() + "-"
                    + ((AjyApplication) BaseApplication.getInstance()).config.areaCode;
        }

        @JavascriptInterface
        public void downloadFile(String url) {
            // Only logs the URL; nothing is downloaded.
            Logger.log("downloadFile", url);
        }

        /**
         * 微信支付
         */
        @JavascriptInterface
        public void payByWechat(String service) {
            Logger.log("payByWechat", service);
            // Creates a new API object on each call, bound to the app's WeChat id.
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, BaseApplication.getInstance().wechatAppId);
            if (isPayApiSupported(iwxapi)) {
                try {
                    Logger.log("get server pay params:", service);
                    JSONObject json = new JSONObject(service);
                    // A retcode key marks a server error reply, and only its retmsg is logged.
                    // Otherwise all seven fields must be present: getString throws on any missing
                    // key, and the catch below logs it without sending anything.
                    if (!json.has("retcode")) {
                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.packageValue = json.getString("package");
                        req.sign = json.getString("sign");
                        // Hands the request to the WeChat client and returns without waiting for
                        // the payment outcome; the boolean result is not checked.
                        iwxapi.sendReq(req);
                    } else {
                        Logger.log("PAY_GET", "返回错误" + json.getString("retmsg"));
                    }
                } catch (Exception e) {
                    Logger.log("PAY_GET", "异常：" + e.getMessage());
                }
            } else {
                Logger.log("PAY_GET", "异常：请安装微信客户端");
            }
        }

        @JavascriptInterface
        public void setTimeOut() {
            // Only logs; no timer is started.
            Logger.logMessage("setTimeOut");
        }


    }

}
