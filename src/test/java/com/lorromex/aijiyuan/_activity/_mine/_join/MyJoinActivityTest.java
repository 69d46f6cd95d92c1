/*
 * Adds a join mark linking person 1001 to activity ac2, then checks that the participation screen
 * lists only that activity, by title, with no header row.
 */
package com.lorromex.aijiyuan._activity._mine._join;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._community._activity.ActivityBean;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class MyJoinActivityTest extends AppTest {
    /** My participation lists only the activities I joined. */
    @Test
    public void listsJoinedActivities() {
        signIn();
        // The mark is a plain store record of personId, action join and the activity id. The list
        // below is expected to contain this entry alone.
        JsonObject m = new JsonObject();
        m.addProperty("personId", "1001");
        m.addProperty("action", "join");
        m.addProperty("id", "ac2");
        Store.add("mark", null, m);
        MyJoinActivity a = Robolectric.buildActivity(MyJoinActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_activity);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("安全知识答题", ((ActivityBean) adapter.getData().get(0)).getTitle());
        // No header layout is added to this list, unlike other screens that share the adapter
        // type.
        assertEquals(0, adapter.getHeaderLayoutCount());
    }
}
