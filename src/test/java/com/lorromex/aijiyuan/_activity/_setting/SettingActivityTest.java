/*
 * Robolectric tests of the settings screen, driven through its views against the Store backend
 * after AppTest.signIn(). Each test builds a fresh SettingActivity with open(), clicks rows
 * through MineKit.click, and reads where the screen went from the shadow's queue of started
 * Intents. next() reduces that Intent to a class name. The log-out and delete paths both end by
 * checking that BaseApplication's token is the empty string, and the delete path also checks that
 * the Store user record is gone.
 */
package com.lorromex.aijiyuan._activity._setting;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._blacklist.BlackListActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class SettingActivityTest extends AppTest {
    /**
     * Runs the full create, start and resume lifecycle, so the views exist and their listeners are
     * attached before any click.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private String next(SettingActivity a) {
        // getNextStartedActivity removes the Intent it returns from the queue, so each call sees
        // the next start; if nothing was started it returns null and this line throws a
        // NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clear cache, agreement page, blacklist entry, then log out through the login screen. */
    @Test
    public void settingsAndLogOut() {
        signIn();
        SettingActivity a = open();
        click(a.findViewById(R.id.tv_clear));
        assertEquals("缓存已清理", toast());
        click(a.findViewById(R.id.tv_aggrement));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("api/page/service"));
        click(a.findViewById(R.id.tv_blackList));
        assertEquals(BlackListActivity.class.getName(), next(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_log_out).getVisibility());
        click(a.findViewById(R.id.tv_log_out));
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The log-out Intent is launched as a real LoginActivity, so whatever the login screen
        // does on startup has run before the token is checked.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals("", BaseApplication.getInstance().getToken());
    }

    /** Delete the account after the confirm dialog; the backend drops it and the session ends. */
    @Test
    public void deletesAccount() {
        signIn();
        SettingActivity a = open();
        click(a.findViewById(R.id.tv_delete));
        // The confirm dialog must be the most recent dialog; its positive button starts the
        // deletion.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion completes asynchronously, so the test waits for the screen to start finishing
        // before it reads Store.
        waitFor(a::isFinishing);
        // Per this assertion, "1001" is the personId of the signed-in account.
        assertNull(Store.find("user", "personId", "1001"));
        assertEquals("", BaseApplication.getInstance().getToken());
    }

    /** Logged out: no log-out entry, and change password asks for login first. */
    @Test
    public void loggedOutHidesLogOut() {
        SettingActivity a = open();
        // Without signIn() the log-out row is GONE rather than INVISIBLE, so it takes no space.
        assertEquals(View.GONE, a.findViewById(R.id.tv_log_out).getVisibility());
        click(a.findViewById(R.id.tv_changepassword));
        assertEquals(LoginActivity.class.getName(), next(a));
    }
}
