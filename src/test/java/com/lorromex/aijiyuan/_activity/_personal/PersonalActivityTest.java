/*
 * Checks the profile screen for a signed-in user: loading nickname and phone, editing the nickname
 * in ModificationActivity and seeing it reload, uploading a gallery avatar, toggling gender, and
 * the WeChat binding prompt. Each test keeps its ActivityController to destroy the screen at the
 * end and reads the signed-in user's backend record to confirm what was saved.
 */
package com.lorromex.aijiyuan._activity._personal;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.pick;
import static com.lorromex.aijiyuan.MineKit.toast;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._personal._modification.ModificationActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Server;
import backend.Store;

public class PersonalActivityTest extends AppTest {
    /**
     * Reads a TextView's text by id; throws if the view is missing or is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Edit the nickname in the editor; the backend keeps it and the profile reloads with it. */
    @Test
    public void editsNickname() {
        // me is the signed-in user's backend record; nickName is read from it after saving.
        JsonObject me = signIn();
        ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity a = c.get();
        waitFor(() -> text(a, R.id.tv_nickname).equals("港区融媒"));
        assertEquals("13800000001", text(a, R.id.tv_tel));
        click(a.findViewById(R.id.rl_nickname));
        // Robolectric records the intent but does not launch the screen, so the test builds
        // ModificationActivity from that intent itself.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ModificationActivity.class.getName(), edit.getComponent().getClassName());
        ModificationActivity m = Robolectric.buildActivity(ModificationActivity.class, edit).setup().get();
        // The editor opens pre-filled with the current nickname.
        assertEquals("港区融媒", text(m, R.id.et_modify1));
        type(m, R.id.et_modify1, "新昵称");
        click(m.findViewById(R.id.tv_save));
        // The editor finishes itself after a save.
        waitFor(m::isFinishing);
        assertEquals("新昵称", Store.str(me, "nickName"));
        // The profile screen reloads and shows the new nickname, with no further action from the
        // test.
        waitFor(() -> text(a, R.id.tv_nickname).equals("新昵称"));
        c.destroy();
    }

    /** Avatar from the gallery is uploaded and saved; the gender toggle is sent; WeChat binding has no SDK here. */
    @Test
    public void changesAvatarAndGender() {
        JsonObject me = signIn();
        ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity a = c.get();
        CheckedTextView sex = a.findViewById(R.id.iv_select);
        // Gender starts checked.
        waitFor(sex::isChecked);
        pick(a, a.findViewById(R.id.rl_avater));
        // The uploaded avatar's stored path starts with the server's upload/1 prefix.
        waitFor(() -> Store.str(me, "headPath").startsWith(Server.base() + "upload/1"));
        click(sex);
        // Unchecking gender sends sex 2 to the backend, and the toggle then shows unchecked.
        waitFor(() -> Store.num(me, "sex") == 2);
        waitFor(() -> !sex.isChecked());
        click(a.findViewById(R.id.rl_wechat));
        // Binding WeChat shows a toast and leaves the stored wechart field empty.
        assertTrue(toast().contains("第三方平台不可用"));
        assertEquals("", Store.str(me, "wechart"));
        c.destroy();
    }
}
