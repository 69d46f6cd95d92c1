/*
 * Tests the blacklist screen. One case seeds a black mark in the Store, checks the listed name,
 * and checks that tv_cancel removes both the row and the stored mark. The other case stays signed
 * out and waits for the empty view to show the backend's message.
 */
package com.lorromex.aijiyuan._activity._blacklist;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class BlackListActivityTest extends AppTest {
    /** My blacklist; removing a user from it refreshes the list. */
    @Test
    public void removesUserFromBlacklist() {
        signIn();
        // The mark links personId, the owner, to id, the blocked user, with action black; the
        // signed-in user 1001 sees 1002 listed.
        JsonObject m = new JsonObject();
        m.addProperty("personId", "1001");
        m.addProperty("action", "black");
        m.addProperty("id", "1002");
        // Added before the activity is built, because the list loads during setup.
        Store.add("mark", null, m);
        BlackListActivity a = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 1);
        assertEquals("航空港生活", ((TextView) row(a.findViewById(R.id.recyclerView), 0, R.id.tv_name)).getText().toString());
        click(row(a.findViewById(R.id.recyclerView), 0, R.id.tv_cancel));
        waitFor(() -> a.adapter.getData().isEmpty());
        assertTrue(Store.all("mark").isEmpty());
    }

    /** A failed load shows the backend's message in the list's empty view. */
    @Test
    public void loadErrorShowsMessage() {
        // No signIn here, so the load fails with the backend's login message.
        BlackListActivity a = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        waitFor(() -> a.adapter.getEmptyView() != null
                && "请先登录".equals(((TextView) a.adapter.getEmptyView().findViewById(R.id.tv_msg)).getText().toString()));
    }
}
