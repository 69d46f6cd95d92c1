/*
 * Checks the message list for a signed-in user against the store. Opening a message records a read
 * mark and starts the article it names, and the read-all action marks every listed message. Read
 * marks are counted from the store's mark collection by their action field.
 */
package com.lorromex.aijiyuan._activity._message;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class MessageActivityTest extends AppTest {
    /**
     * Counts stored marks whose action is read. The assertions of one and two after reading imply
     * that the seeded store starts with none.
     */
    private static int readMarks() {
        return (int) Store.all("mark").stream().filter(m -> "read".equals(Store.str(m, "action"))).count();
    }

    /** My messages; a tap marks the message read and opens the article it points to. */
    @Test
    public void readsMessage() {
        signIn();
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.VISIBLE, row(a.findViewById(R.id.recyclerView), 0, R.id.iv_read).getVisibility());
        click(row(a.findViewById(R.id.recyclerView), 0, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("a1", open.getStringExtra("newsID"));
        // The read dot disappears only after the mark request returns and the row is rebound,
        // hence the wait instead of an immediate check.
        waitFor(() -> row(a.findViewById(R.id.recyclerView), 0, R.id.iv_read).getVisibility() == View.GONE);
        assertEquals(1, readMarks());
    }

    /** "全部已读" marks every message read and the list reloads with them read. */
    @Test
    public void marksAllRead() {
        signIn();
        // A deep copy of the first stored message, given a new pushId, adds a second message for
        // the same user without changing the first.
        JsonObject m = Store.all("message").get(0).deepCopy();
        m.addProperty("pushId", "pm2");
        Store.add("message", null, m);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 2);
        click(a.findViewById(R.id.tv_right));
        // Both items must show as read after the reload, and the store then holds one read mark
        // per message.
        waitFor(() -> a.adapter.getData().size() == 2 && a.adapter.getItem(0).getIsRead() == 1 && a.adapter.getItem(1).getIsRead() == 1);
        assertEquals(2, readMarks());
    }
}
