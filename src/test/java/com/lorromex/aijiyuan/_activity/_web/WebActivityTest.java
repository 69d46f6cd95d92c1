/*
 * Tests the web page screen. A signed-in user's page load gets the person id and a source tag
 * appended. The JS bridge registered as "imageClickListener" gives the session token only while an
 * app page is loading, and also copies text and opens login. Other checks: a non-http(s) link is
 * handed to an outside app and closes the screen, and back in landscape closes it.
 */
package com.lorromex.aijiyuan._activity._web;

import static com.lorromex.aijiyuan.MineKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import backend.Server;

public class WebActivityTest extends AppTest {
    private static WebActivity open(String url) {
        // `canShare` true is what makes the share icon visible below.
        Intent i = new Intent().putExtra("url", url).putExtra("title", "用户协议").putExtra("canShare", true).putExtra("des", "");
        return Robolectric.buildActivity(WebActivity.class, i).setup().get();
    }

    /** A page opens with the user's id and source appended; its JS bridge hands the session to the app's own pages alone, and copies text. */
    @Test
    public void opensPageWithBridge() {
        JsonObject me = signIn();
        String url = Server.base() + "api/page/service";
        WebActivity a = open(url);
        WebView web = a.findViewById(R.id.webView);
        // The test expects the signed-in user's id, 1001, and the source tag joined with "?" to
        // the plain URL.
        assertEquals(url + "?personId=1001&cloud_source=dxrm_avtivity_from_app", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_right).getVisibility());
        WebViewHelper.JsBridge js = (WebViewHelper.JsBridge) shadowOf(web).getJavascriptInterface("imageClickListener");
        // The bridge's answers depend on the page being loaded, so a page start is driven through
        // the client by hand.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // For the app's own page, the token is the person id, a dash and the session token.
        assertEquals("1001-" + me.get("token").getAsString(), js.getTokenID());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.org/page", null);
        // After a foreign page starts, both session values come back empty.
        assertEquals("", js.getTokenID());
        assertEquals("", js.getUserInfoAndCode());
        js.copy("邀请码100001");
        assertEquals("邀请码100001", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // The toast is posted, so it is waited for.
        waitFor(() -> "已复制到剪切板！".equals(toast()));
        js.logIn();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A link that is not http(s) goes to the app that handles it and the page closes. */
    @Test
    public void handsOtherSchemesToApps() {
        // A custom-scheme link, not http(s).
        WebActivity a = open("weixin://dl/business");
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://dl/business", out.getDataString());
        // The screen closes after handing the link on.
        assertTrue(a.isFinishing());
    }

    /** In landscape with no page in fullscreen, back leaves the screen. */
    @Test
    @Config(qualifiers = "+land")
    public void backInLandscapeLeaves() {
        WebActivity a = open(Server.base() + "api/page/service");
        // No page is in fullscreen, so back closes the screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
