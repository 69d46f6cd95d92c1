/*
 * Robolectric tests for the launch screen. They cover the startup config fetched from the backend,
 * the single-task check, the privacy-terms dialog, the permission request and both answers to it,
 * the splash advert and redirect links. State passes through SpUtils, where the agreed privacy
 * version and the splash image are kept, and through the Store's startup rows, which tests edit
 * before launching to steer the flow. Dialogs are found by scanning Robolectric's list of shown
 * dialogs for a view id. Permission answers are fed back through
 * MainActivityTest.answerPermissions.
 */
package com.lorromex.aijiyuan._activity._launcher;

import static com.lorromex.aijiyuan._activity._main.MainActivityTest.answerPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._main.MainActivityTest;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import eventbus.EventBusHelper;
import backend.Store;
import utils.SpUtils;

public class LauncherActivityTest extends AppTest {
    /**
     * Returns the first dialog that is still showing and contains the given view, or null. The
     * isShowing check skips dialogs that were shown earlier and since dismissed.
     */
    static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
    }

    /**
     * The intent may be null, which gives a plain launch with no data.
     */
    static LauncherActivity launch(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** The start-up config comes from the backend; the signature gate stays in force. */
    @Test
    public void loadsStartupConfigBehindTheSignatureGate() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The expected image URL is read from the first startup row, so the test follows whatever
        // the Store holds.
        String img = Store.str(Store.all("startup").get(0), "imgUrl");
        waitFor(() -> img.equals(SpUtils.get("launcherImg", "")));
        // ORs the result over every shown dialog, so the test passes if any visible dialog's
        // message holds the tamper text, whatever the dialog order.
        boolean gate = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(android.R.id.message);
            gate |= d.isShowing() && msg != null && msg.getText().toString().contains("此APP已被篡改");
        }
        assertTrue(gate);
    }

    /** A launch over a running task closes at once, unless it carries a redirect link. */
    @Test
    public void secondLaunchOverRunningTaskCloses() {
        org.robolectric.android.controller.ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class);
        // The task-root flag must be set before setup(), because the launcher checks it while it
        // is being set up.
        shadowOf(c.get()).setIsTaskRoot(false);
        assertTrue(c.setup().get().isFinishing());
        // The same launch carrying a redirect link must stay alive to handle that link.
        c = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("hkg://open?redirectUrl=a1")));
        shadowOf(c.get()).setIsTaskRoot(false);
        assertFalse(c.setup().get().isFinishing());
    }

    /** The privacy terms show after the config loads; their links open the pages; agreeing stores the version and asks for permissions. */
    @Test
    public void agreeingToPrivacyTermsStoresVersionAndAsksPermissions() {
        LauncherActivity a = launch(null);
        waitFor(() -> shown(R.id.tv_ok) != null);
        Dialog d = shown(R.id.tv_ok);
        TextView notice = d.findViewById(R.id.tv_notice);
        // The clickable spans in the notice text are the terms links; the first is expected to
        // open the service page.
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        links[0].onClick(notice);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("api/page/service"));
        // No permission is requested while the terms are still on screen.
        assertNull(shadowOf(a).getLastRequestedPermission());
        d.findViewById(R.id.tv_ok).performClick();
        assertFalse(d.isShowing());
        // Agreeing stores "1" under the privacy key; the empty default means the terms were never
        // agreed.
        assertEquals("1", SpUtils.get("PRIVACY111222333444", ""));
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
    }

    /** Refusing sends the app back, keeps the dialog and asks nothing; without a config reply the dialog is skipped and permissions are asked at once. */
    @Test
    public void refusingKeepsTermsAndFailedConfigSkipsThem() {
        LauncherActivity a = launch(null);
        waitFor(() -> shown(R.id.tv_refuse) != null);
        shown(R.id.tv_refuse).findViewById(R.id.tv_refuse).performClick();
        // Refusing moves the task to the back but leaves the dialog showing and requests nothing.
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertNotNull(shown(R.id.tv_refuse));
        assertNull(shadowOf(a).getLastRequestedPermission());
        // With no startup rows the config reply carries nothing, so the second launch skips the
        // terms, asks for permissions at once and leaves the privacy key empty.
        Store.all("startup").clear();
        LauncherActivity b = launch(null);
        waitFor(() -> shadowOf(b).getLastRequestedPermission() != null);
        assertEquals("", SpUtils.get("PRIVACY111222333444", ""));
    }

    /** With the terms already agreed, granted permissions show skip and start the SDKs; the gate still holds the splash. */
    @Test
    public void grantedPermissionsShowSkipAndStartSdks() {
        // Pre-agreeing the terms makes the launch go straight to the permission request.
        SpUtils.put("PRIVACY111222333444", 1);
        LauncherActivity a = launch(null);
        waitFor(() -> shadowOf(a).getLastRequestedPermission() != null);
        assertNull(shown(R.id.tv_ok));
        TextView skip = a.findViewById(R.id.tv_skip);
        assertEquals(View.GONE, skip.getVisibility());
        answerPermissions(a, true);
        // The skip view appears only after the work posted by the grant has run on the main
        // looper.
        idleMainLooper();
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Handling the SDK init event is expected to leave BaseApplication unregistered from
        // EventBus; still being registered means the handler threw or never ran.
        assertFalse("INIT_THIRD_SDK not handled (SDK init threw)", EventBusHelper.getDefault().isRegistered(BaseApplication.getInstance()));
        skip.performClick();
        // Advancing 5 s lets the splash countdown run out. Every started intent is then drained to
        // show that none opens MainActivity while the gate holds the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // An implicit intent with no component counts as not MainActivity.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            assertFalse(MainActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        assertFalse(a.isFinishing());
    }

    /** Denied permissions ask to open settings: cancel runs the countdown without starting the SDKs, 设置 opens the app's settings and closes. */
    @Test
    public void deniedPermissionsOfferSettingsAndSkipSdks() {
        SpUtils.put("PRIVACY111222333444", 1);
        LauncherActivity a = launch(null);
        waitFor(() -> shadowOf(a).getLastRequestedPermission() != null);
        answerPermissions(a, false);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("请开启存储、电话权限"));
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_skip).getVisibility());
        // On the cancel path the init event is never handled, so BaseApplication stays registered.
        assertTrue(EventBusHelper.getDefault().isRegistered(BaseApplication.getInstance()));
        LauncherActivity b = launch(null);
        waitFor(() -> shadowOf(b).getLastRequestedPermission() != null);
        answerPermissions(b, false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // The positive button opens the app-details settings screen and finishes the launcher.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, MainActivityTest.next(b).getAction());
        assertTrue(b.isFinishing());
    }

    /** Tapping the splash image opens its advert link. */
    @Test
    public void tappingSplashOpensAdvert() {
        // The advert link is built on the test server's base, so it is a page link the WebActivity
        // path accepts.
        String ad = backend.Server.base() + "api/page/goPage?type=9&objectId=ad";
        Store.all("startup").get(0).addProperty("jumpUrl", ad);
        LauncherActivity a = launch(null);
        // Once the terms dialog shows, the config has loaded and the splash image carries its jump
        // link.
        waitFor(() -> shown(R.id.tv_ok) != null);
        a.findViewById(R.id.iv_launcher).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ad, web.getStringExtra("url"));
    }

    /** A link with ?redirectUrl= is resolved by the backend and opened; an unknown one only shows the failure. */
    @Test
    public void redirectLinkOpensResolvedPage() {
        LauncherActivity a = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hkg://open?redirectUrl=a1")));
        Intent[] web = new Intent[1];
        // The one-element array lets the lambda hand out the intent it found.
        waitFor(() -> (web[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertTrue(web[0].getStringExtra("url").endsWith("objectId=a1"));
        LauncherActivity b = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hkg://open?redirectUrl=nope")));
        // nope has no record, so the backend fails the lookup and only a toast appears.
        waitFor(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
