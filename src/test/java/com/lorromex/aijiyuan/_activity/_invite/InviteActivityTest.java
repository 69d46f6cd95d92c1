/*
 * Robolectric tests for the invite screen, run as a signed-in user. Each test opens
 * InviteActivity, switches tabs by clicking its radio buttons and finds the fragment that tab
 * attached. It then checks that fragment's views against rows in the in-memory backend Store. The
 * Store is both the data the screen reads and the place where the test checks what the screen
 * wrote.
 */
package com.lorromex.aijiyuan._activity._invite;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.toast;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._invite._record.RecordFragment;
import com.lorromex.aijiyuan._activity._invite._write.WriteFragment;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class InviteActivityTest extends AppTest {
    /**
     * setup() creates, starts and resumes the activity, so the first tab's fragment is attached
     * before a test looks for it.
     */
    private InviteActivity open() {
        return Robolectric.buildActivity(InviteActivity.class).setup().get();
    }

    /**
     * Returns the root view of the first attached fragment of the given class. It throws instead
     * of returning null, so a missing tab fails here rather than as a null pointer later.
     */
    private static View page(InviteActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** My invite page opens first; entering a friend's invite code shows whose invite was accepted. */
    @Test
    public void entersInviteCode() {
        signIn();
        InviteActivity a = open();
        // The my-code tab is a WebView; the shadow records the URL it was told to load without
        // fetching it.
        WebView web = page(a, MineCodeFragment.class).findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("api/page/goInvitePage"));
        click(a.findViewById(R.id.rb_write));
        View w = page(a, WriteFragment.class);
        TextView info = w.findViewById(R.id.tv_inviteInfo);
        // Polls until the write fragment's first load leaves the info line hidden, so the clicks
        // below don't race that reply.
        waitFor(() -> info.getVisibility() == View.GONE);
        click(w.findViewById(R.id.tv_commit));
        assertEquals("请输入邀请码~", toast());
        type(w, R.id.et_invite_code, "100002");
        click(w.findViewById(R.id.tv_commit));
        // Accepting a code hides the input field, so the test waits on that instead of on a toast.
        waitFor(() -> w.findViewById(R.id.et_invite_code).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(info.getText().toString().endsWith("已接受来自13800000002的邀请码"));
        // The accepted code wrote an invite row whose invitee is the signed-in user 1001 and whose
        // inviter is 1002, the owner of code 100002.
        assertEquals("1002", Store.str(Store.find("invite", "inviteeId", "1001"), "personId"));
    }

    /** The record tab lists the friends I invited; a wrong code shows the backend's message. */
    @Test
    public void listsInvitesAndRefusesUnknownCode() {
        signIn();
        // Adds one invite made by user 1001; with this row in the Store the record list is
        // expected to reach two items.
        JsonObject i = new JsonObject();
        i.addProperty("personId", "1001");
        i.addProperty("inviteeId", "1003");
        i.addProperty("telphone", "13800000003");
        i.addProperty("userName", "测试用户");
        Store.add("invite", "id", i);
        InviteActivity a = open();
        click(a.findViewById(R.id.rb_record));
        RecyclerView list = page(a, RecordFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(a.findViewById(R.id.rb_write));
        View w = page(a, WriteFragment.class);
        type(w, R.id.et_invite_code, "999999");
        click(w.findViewById(R.id.tv_commit));
        // The backend refuses an unknown code, and its message is shown unchanged as a toast.
        waitFor(() -> toast().equals("邀请码不存在"));
    }
}
