/*
 * Tests of a user's home page, opened with a "userID" extra. On another user's page the test
 * follows and then blocks through the menu and a confirm dialog, checking both as "mark" records
 * in Store. On the signed-in user's own page the follow button is hidden, the news tab must list
 * that user's articles, and the cover is changed by picking an image. Logged out, a tap on follow
 * goes to login.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.pick;
import static com.lorromex.aijiyuan.MineKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._news.NewsFragment;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;
import backend.Store;

public class UserHomepageActivityTest extends AppTest {
    private UserHomepageActivity open(String userId) {
        Intent i = new Intent().putExtra("userID", userId);
        return Robolectric.buildActivity(UserHomepageActivity.class, i).setup().get();
    }

    /**
     * Scans every mark record for one with the given action and target id made by person 1001, the
     * signed-in user in these tests.
     */
    private static boolean marked(String action, String id) {
        for (JsonObject m : Store.all("mark"))
            if (action.equals(Store.str(m, "action")) && id.equals(Store.str(m, "id")) && "1001".equals(Store.str(m, "personId"))) return true;
        return false;
    }

    /** Another user's page: follow, then block after the confirm dialog. */
    @Test
    public void followsAndBlocksUser() {
        signIn();
        UserHomepageActivity a = open("1002");
        TextView focus = a.findViewById(R.id.ctv_focus);
        // Waits for the profile to load before checking the follow label.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().toString().equals("航空港生活"));
        assertEquals("关注", focus.getText().toString());
        click(focus);
        waitFor(() -> focus.getText().toString().equals("已关注"));
        assertTrue(marked("follow", "1002"));
        click(a.findViewById(R.id.iv_right));
        // The menu opened from the top-right icon is the latest dialog; its block entry then opens
        // a confirm dialog, which becomes the latest in turn.
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView black = menu.findViewById(R.id.tv_black);
        assertEquals("拉黑", black.getText().toString());
        black.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toast().equals("拉黑成功"));
        assertTrue(marked("black", "1002"));
    }

    /** My own page: tabs list my publishes (news first); no follow button; the cover is picked, uploaded and saved. */
    @Test
    public void ownPageListsPublishesAndChangesCover() {
        JsonObject me = signIn();
        UserHomepageActivity a = open("1001");
        assertEquals(View.GONE, a.findViewById(R.id.ctv_focus).getVisibility());
        // The expected row count is the number of Store articles whose publishId is 1001.
        long mine = Store.all("article").stream().filter(x -> "1001".equals(Store.str(x, "publishId"))).count();
        // The fragments are searched for a NewsFragment with a created view, because its
        // RecyclerView adapter can only be read once that view exists; until then the check
        // returns false.
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof NewsFragment && f.getView() != null)
                    return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size() == mine;
            return false;
        });
        pick(a, a.findViewById(R.id.iv_backGround));
        // The cover counts as saved once its URL starts with the server's upload path; only a
        // prefix is checked, so the rest of the name can vary.
        waitFor(() -> Store.str(me, "cover").startsWith(Server.base() + "upload/1"));
    }

    /** Logged out, a tap on follow opens login and sends nothing. */
    @Test
    public void followNeedsLogin() {
        UserHomepageActivity a = open("1002");
        click(a.findViewById(R.id.ctv_focus));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // No mark record was created.
        assertTrue(Store.all("mark").isEmpty());
    }
}
