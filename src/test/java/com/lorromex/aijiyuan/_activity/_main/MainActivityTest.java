/*
 * Exercises the main screen under Robolectric: bottom-tab paging, the location permission and fix,
 * the version check against the store's first version record, and the double-back exit. Its static
 * helpers are shared with other tests. page waits for a fragment found anywhere in the fragment
 * tree to have a view. next skips permission-request launches, and answerPermissions feeds a
 * permission result back through the activity-result path. shownAlert returns the latest dialog
 * only while it is a showing AlertDialog.
 */
package com.lorromex.aijiyuan._activity._main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Store;
import utils.SpUtils;

public class MainActivityTest extends AppTest {
    /** The page of class c under the activity (searched through child fragments), once its view exists. */
    public static <F extends Fragment> F page(FragmentActivity a, Class<F> c) {
        // A one-element array lets the lambda hand out the found fragment, since a lambda may only
        // capture effectively final locals.
        Object[] f = new Object[1];
        // Both conditions are needed: a fragment can already be in the manager before its view is
        // created, and callers use the view at once.
        waitFor(() -> (f[0] = find(a.getSupportFragmentManager().getFragments(), c)) != null && ((Fragment) f[0]).getView() != null);
        return c.cast(f[0]);
    }

    /**
     * Depth-first search: each fragment is tested before its children, so the first match in list
     * order wins. Child managers are read only for added fragments, because asking an unattached
     * fragment for its child manager throws.
     */
    private static Fragment find(java.util.List<Fragment> l, Class<?> c) {
        for (Fragment f : l) {
            if (c.isInstance(f)) return f;
            Fragment x = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), c) : null;
            if (x != null) return x;
        }
        return null;
    }

    /** The next started activity that is not the permission request. */
    public static Intent next(Activity a) {
        // The loop body is empty. Each pass drops one started intent that has no component and
        // whose action contains REQUEST_PERMISSIONS. It stops at the first other intent, or at
        // null when none are left.
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null && i.getComponent() == null && i.getAction() != null
                && i.getAction().contains("REQUEST_PERMISSIONS")) ;
        return i;
    }

    /** Answers the last permission request the way the system delivers it, all granted or all denied. */
    public static void answerPermissions(Activity a, boolean grant) {
        // Precondition: a permission request must already have been made, because r is
        // dereferenced without a check.
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] res = new int[r.requestedPermissions.length];
        Arrays.fill(res, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Names and results go in matching order under the system's extra keys. The
        // @android:requestPermissions: who-string then routes the result to the permission
        // callback instead of onActivityResult.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", res);
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, data);
    }

    static AlertDialog shownAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Yields null when the latest dialog is another type or has been dismissed, so callers can
        // both wait for an update prompt and assert that none is shown.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** The bottom tabs switch the four pages (问政 relabelled, the visual tab gone); a location fix is stored. */
    @Test
    public void bottomTabsSwitchPages() {
        // Icon URLs for the home tab are preset, and the wait below passes only once the tab has
        // built a state-list drawable from them.
        SpUtils.put("bottom1", backend.Server.base() + "upload/seed.png");
        SpUtils.put("bottom1_check", backend.Server.base() + "upload/seed.png");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioButton home = a.findViewById(R.id.rb_homepage);
        waitFor(() -> home.getCompoundDrawables()[1] instanceof android.graphics.drawable.StateListDrawable);
        assertNull(a.findViewById(R.id.rb_visual));
        assertEquals("问政", ((TextView) a.findViewById(R.id.rb_community)).getText().toString());
        int[] tabs = {R.id.rb_community, R.id.rb_convenient, R.id.rb_mine, R.id.rb_homepage};
        // Tabs are clicked in the order community, convenient, mine, home, so the expected pager
        // index (i+1)%4 runs 1, 2, 3, then 0 for home.
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            assertEquals((i + 1) % 4, MainActivity.getViewPager().getCurrentItem());
        }
        // Checks the reverse link: moving the pager to page 2 must check the convenient button and
        // uncheck home.
        MainActivity.getViewPager().setCurrentItem(2);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_convenient)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.rb_homepage)).isChecked());
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The fix is passed straight to the listener, and its city must then be stored under the
        // cityLocation preference.
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("郑州市");
        a.onLocationChanged(fix);
        assertEquals("郑州市", SpUtils.get("cityLocation", ""));
    }

    /** The installed release on the server shows no prompt; a newer one shows the update prompt, and 下载 hands the link to a browser. */
    @Test
    public void newerReleasePromptsUpdateInBrowser() {
        // The first stored version record is raised to code 2 and the installed package is set to
        // 2 as well, so equal codes must show no prompt.
        JsonObject v = Store.all("version").get(0);
        v.addProperty("versionCode", 2);
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        // settle lets the version request complete before the absence of an alert is asserted.
        settle();
        assertNull(shownAlert());
        // Lowering the installed code to 1 makes the server's release newer, and the androidInfo
        // text added next is expected as the dialog message.
        installed.versionCode = 1;
        v.addProperty("androidInfo", "修复已知问题");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownAlert() != null);
        AlertDialog d = shownAlert();
        assertEquals("修复已知问题", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        String url = Store.str(v, "url");
        // Registering an activity that resolves the VIEW intent for the release URL gives the
        // package manager a browser to offer.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // next skips any permission request the activity launched. The link is expected wrapped in
        // a chooser, with the VIEW intent in EXTRA_INTENT.
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /** A release not marked for the browser is downloaded by the download manager. */
    @Test
    public void directReleaseIsQueuedForDownload() {
        JsonObject v = Store.all("version").get(0);
        v.addProperty("versionCode", 2);
        // isWebDownload set to false selects the download-manager path instead of the browser.
        v.addProperty("isWebDownload", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownAlert() != null);
        shownAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals("开始下载~", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) a.getSystemService(Application.DOWNLOAD_SERVICE);
        // Exactly one request must be queued, and the row read back must carry the release URL as
        // its URI.
        assertEquals(1, shadowOf(dm).getRequestCount());
        android.database.Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        assertEquals(Store.str(v, "url"), c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    /** Back warns first; a second back within 2 s sends the app to the background, a late one warns again. */
    @Test
    public void backTwiceLeaves() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(a).isTaskMovedToBack());
        // Moving the stored press time back by 3000 ms puts the next press outside the 2-second
        // window, so it warns again instead of leaving.
        a.lastBackPressTime -= 3000;
        ShadowToast.reset();
        a.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(a).isTaskMovedToBack());
        // This press follows the previous one at once, inside the window, so the task moves to the
        // back while the activity is not finished.
        a.onBackPressed();
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertFalse(a.isFinishing());
    }
}
