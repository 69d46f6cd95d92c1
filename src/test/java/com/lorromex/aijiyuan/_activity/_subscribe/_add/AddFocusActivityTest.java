/*
 * Test of the add-follow screen. open() waits for two user types and one recommended user, selects
 * the second type through the type adapter's listener, and waits until the list shows user 1002.
 * The test then follows that user and checks the row's flag and the stored fan count.
 */
package com.lorromex.aijiyuan._activity._subscribe._add;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static org.junit.Assert.assertEquals;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;
import user.RankUser;

public class AddFocusActivityTest extends AppTest {
    static AddFocusActivity open() {
        AddFocusActivity a = Robolectric.buildActivity(AddFocusActivity.class).setup().get();
        waitFor(() -> a.typeAdapter.getData().size() == 2 && a.listAdapter.getData().size() == 1);
        // idView(0) supplies a view for the listener call; position 1 selects the second type.
        a.typeAdapter.getOnItemClickListener().onItemClick(a.typeAdapter, idView(0), 1);
        // The list reloads for the chosen type, and the wait ends when its first entry is user
        // 1002.
        waitFor(() -> ((RankUser) a.listAdapter.getData().get(0)).getPersonId().equals("1002"));
        return a;
    }

    /** Pick a user type, follow a recommended user; the follow is stored and the row turns "followed". */
    @Test
    public void followsRecommendedUser() {
        signIn();
        AddFocusActivity a = open();
        a.listAdapter.getOnItemChildClickListener().onItemChildClick(a.listAdapter, idView(R.id.tv_focus), 0);
        waitFor(() -> ((RankUser) a.listAdapter.getData().get(0)).getIsAttention() == 1);
        // After the follow, user 1002's fansNum in Store is 1.
        assertEquals(1, Store.num(Store.find("user", "personId", "1002"), "fansNum"));
    }
}
