/*
 * Tests the follow list screen in its two modes, which the type extra selects. Type 1 lists whom
 * personID follows, under the title 我的关注; type 2 lists who follows personID, under the title
 * TA的粉丝. follow writes a mark record with action follow, from who to whom, straight into Store.
 * Each test therefore sets up its relation before opening the screen.
 */
package com.lorromex.aijiyuan._activity._focus;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class FocusActivityTest extends AppTest {
    private static FocusActivity open(int type, String personId) {
        Intent i = new Intent().putExtra("personID", personId).putExtra("type", type);
        return Robolectric.buildActivity(FocusActivity.class, i).setup().get();
    }

    private static void follow(String who, String whom) {
        JsonObject m = new JsonObject();
        m.addProperty("personId", who);
        m.addProperty("action", "follow");
        m.addProperty("id", whom);
        Store.add("mark", null, m);
    }

    /** My follows list; unfollow from the row, and a row opens that user's page. */
    @Test
    public void listsAndUnfollowsMyFollows() {
        signIn();
        follow("1001", "1002");
        FocusActivity a = open(1, "1001");
        waitFor(() -> a.focusAdapter.getData().size() == 1);
        assertEquals("我的关注", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Row 0's tv_focus reads 已关注 for a followed user; tapping it removes the mark and turns
        // the label to 关注.
        TextView button = (TextView) row(a.findViewById(R.id.rv_focus), 0, R.id.tv_focus);
        assertEquals("已关注", button.getText().toString());
        click(button);
        // The store change and the label change are awaited separately.
        waitFor(() -> Store.all("mark").isEmpty());
        waitFor(() -> ((TextView) row(a.findViewById(R.id.rv_focus), 0, R.id.tv_focus)).getText().toString().equals("关注"));
        // Tapping the row opens the homepage of user 1002, with that id in userID.
        click(row(a.findViewById(R.id.rv_focus), 0, 0));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(UserHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1002", home.getStringExtra("userID"));
    }

    /** The fans list (any other type) shows who follows the person. */
    @Test
    public void listsFans() {
        signIn();
        follow("1003", "1002");
        FocusActivity a = open(2, "1002");
        waitFor(() -> a.focusAdapter.getData().size() == 1);
        // The listed fan is 1003, the follower, not the person whose list it is.
        assertEquals("1003", a.focusAdapter.getItem(0).getPersonId());
        assertEquals("TA的粉丝", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }
}
