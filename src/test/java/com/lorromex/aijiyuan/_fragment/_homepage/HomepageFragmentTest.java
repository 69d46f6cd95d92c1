/*
 * Robolectric tests of the home page on the main screen, covering the channel bar and pager, the
 * menu error view, the hot word, the + publish menu with its permission and sign-in rules, and the
 * reporter button. open() builds the main screen and keeps the activity and the home page in
 * fields. v() looks up views on the home page. tap() lets queued main-thread work finish before
 * clicking. started() polls until some activity has been started and returns its class name. Many
 * steps wait with waitFor, because the menu, the links and the permission answers arrive
 * asynchronously.
 */
package com.lorromex.aijiyuan._fragment._homepage;

import static com.lorromex.aijiyuan._activity._main.MainActivityTest.answerPermissions;
import static com.lorromex.aijiyuan._activity._main.MainActivityTest.next;
import static com.lorromex.aijiyuan._activity._main.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._news.NewsFragment;
import com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragment;
import com.lorromex.aijiyuan._activity._politics._department._publish.PublishPoliticsActivity;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._activity._search._input.SearchInputActivity;
import com.lorromex.aijiyuan._activity._video._camera.CameraActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._fragment._web.WebFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class HomepageFragmentTest extends AppTest {
    MainActivity a;
    HomepageFragment h;

    HomepageFragment open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager is not turned here; the home page is found as the main screen opens it.
        h = page(a, HomepageFragment.class);
        return h;
    }

    /** A view of the home page itself (pages inside the pager have views of the same ids). */
    View v(int id) {
        // Direct children of the home page's root are checked first, so a same-id view inside a
        // channel page is not picked.
        android.view.ViewGroup root = (android.view.ViewGroup) h.getView();
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        // When no direct child matches, a deep search decides.
        return root.findViewById(id);
    }

    void tap(int id) {
        // Idling first runs queued posts, such as a dialog closing or a layout pass, so the click
        // reaches a current view.
        idleMainLooper();
        v(id).performClick();
    }

    String started() {
        // A one-slot array lets the lambda keep the intent it polled; next(a) gives null until
        // something has started.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = next(a)) != null);
        return i[0].getComponent().getClassName();
    }

    /** The home channels come from the menu; the pager opens on the second; a channel tap switches; the hot word opens search. */
    @Test
    public void browsesChannelsFromMenu() {
        open();
        NewsCategoryAdapter cats = (NewsCategoryAdapter) ((androidx.recyclerview.widget.RecyclerView) v(R.id.rv_category)).getAdapter();
        waitFor(() -> cats.getData().size() > 0);
        // There is one channel per stored "page" record.
        assertEquals(Store.all("page").size(), cats.getData().size());
        assertEquals("推荐", cats.getItem(1).getPageName());
        ViewPager pager = (ViewPager) v(R.id.view_pager);
        // The pager opens on index 1, the 推荐 channel.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((ui.FragmentListAdapter) pager.getAdapter()).getItem(1) instanceof FuseNewsFragment);
        // The reporter button shows only while the second channel is current; switching to channel
        // 0 hides it.
        assertEquals(View.VISIBLE, v(R.id.iv_reporter).getVisibility());
        cats.getOnItemClickListener().onItemClick(cats, null, 0);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((ui.FragmentListAdapter) pager.getAdapter()).getItem(0) instanceof NewsFragment);
        assertEquals(View.GONE, v(R.id.iv_reporter).getVisibility());
        // The last channel is a web page, and its WebView must have loaded that channel's URL.
        WebFragment web = (WebFragment) ((ui.FragmentListAdapter) pager.getAdapter()).getItem(cats.getData().size() - 1);
        assertEquals(cats.getItem(cats.getData().size() - 1).getUrl(), shadowOf((android.webkit.WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl());
        // The hot word scrolls in a ViewSwitcher, so the test waits until its current view reads
        // 航空港 before tapping search.
        waitFor(() -> "航空港".equals(String.valueOf(((TextView) ((android.widget.ViewSwitcher) v(R.id.marqueeView)).getCurrentView()).getText())));
        tap(R.id.tv_search);
        Intent search = next(a);
        assertEquals(SearchInputActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("航空港", search.getStringExtra("keyword"));
    }

    /** A menu reply the app cannot read shows the error view; tapping it asks again and the channels come. */
    @Test
    public void unreadableMenuShowsRetry() {
        JsonObject bad = new JsonObject();
        bad.addProperty("pageClass", "x");
        // A record with pageClass "x" placed first is a channel the app cannot turn into a page.
        Store.all("page").add(0, bad);
        open();
        // Both the error view and a toast must appear before the retry.
        waitFor(() -> v(R.id.view_error).getVisibility() == View.VISIBLE && ShadowToast.getTextOfLatestToast() != null);
        // The bad record is removed before the tap, so the second request gets a readable menu and
        // the pager ends with one page per record.
        Store.all("page").remove(bad);
        tap(R.id.view_error);
        waitFor(() -> v(R.id.view_error).getVisibility() == View.GONE);
        assertEquals(Store.all("page").size(), ((ViewPager) v(R.id.view_pager)).getAdapter().getCount());
    }

    /** A cancelled camera permission request (empty answer) is not read as granted: no camera, a prompt to allow it. */
    @Test
    public void cancelledCameraRequestOpensNoCamera() {
        signIn();
        open();
        tap(R.id.iv_publish);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        // Empty permission and result arrays stand for a cancelled dialog; the request code is
        // taken from the last request so the answer matches it.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals("拍摄视频需要相机和音频权限，请允许！", ShadowToast.getTextOfLatestToast());
    }

    /** + opens the publish menu: 图文 (with the right to publish), 问政 and 视频 (camera granted) each open their screen. */
    @Test
    public void publishMenuOpensEachKind() {
        signIn();
        open();
        // Camera and audio are granted beforehand, so 视频 goes straight to the camera screen.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        int[] kinds = {R.id.tv_text, R.id.tv_politics, R.id.tv_video};
        String[] screens = {PublishTextActivity.class.getName(), PublishPoliticsActivity.class.getName(), CameraActivity.class.getName()};
        for (int i = 0; i < kinds.length; i++) {
            // Each round opens the menu afresh and checks it is showing before picking the next
            // kind.
            tap(R.id.iv_publish);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.findViewById(kinds[i]).performClick();
            assertEquals(screens[i], started());
        }
    }

    /** Signed out + opens login; without the right, 图文 offers verification; a refused camera only explains. */
    @Test
    public void publishMenuRules() {
        open();
        answerPermissions(a, false);
        tap(R.id.iv_publish);
        // With no one signed in, + opens login rather than the menu.
        assertEquals(LoginActivity.class.getName(), started());
        // The user record at index 2 gets a token, and the app token is set to it. This signs in
        // as that user, who may not publish 图文.
        JsonObject plain = Store.all("user").get(2);
        plain.addProperty("token", "t-plain");
        BaseApplication.getInstance().setToken("t-plain");
        tap(R.id.iv_publish);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text).performClick();
        // The wait ends once the latest dialog is an AlertDialog with no tv_text, that is, the
        // verification prompt rather than the menu.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.tv_text) == null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click run through before started() polls.
        idleMainLooper();
        assertEquals(InfluencerActivity.class.getName(), started());
        tap(R.id.iv_publish);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        // A refusal leaves only the toast; no camera screen is expected.
        answerPermissions(a, false);
        assertEquals("拍摄视频需要相机和音频权限，请允许！", ShadowToast.getTextOfLatestToast());
    }

    /** The reporter button (on the second channel) fetches the reporter link and opens it. */
    @Test
    public void reporterLinkOpensWebPage() {
        signIn();
        open();
        // The button only becomes visible once the second channel is current.
        waitFor(() -> v(R.id.iv_reporter).getVisibility() == View.VISIBLE);
        tap(R.id.iv_reporter);
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = next(a)) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        // The link comes from the backend and ends in objectId=reporter.
        assertTrue(web[0].getStringExtra("url").endsWith("objectId=reporter"));
    }

    /** Signed out it opens login; a missing link shows the failure. */
    @Test
    public void reporterLinkRules() {
        open();
        tap(R.id.iv_reporter);
        // Signed out, the button opens login without fetching the link.
        assertEquals(LoginActivity.class.getName(), started());
        signIn();
        // Removing the link record of type "0" leaves no reporter link, so the tap shows the
        // failure toast and starts nothing.
        Store.all("link").remove(Store.find("link", "type", "0"));
        tap(R.id.iv_reporter);
        waitFor(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, next(a));
    }
}
