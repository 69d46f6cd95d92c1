/*
 * Opens the recommended-users channel from the home screen and checks that tapping a listed user
 * starts their homepage with that user's id.
 */
package com.lorromex.aijiyuan._activity._news._recommend;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static com.lorromex.aijiyuan._activity._news._fuse.FuseNewsFragmentTest.homePage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RecommendUserFragmentTest extends AppTest {
    /** The users channel lists the recommended users; a user opens their homepage. */
    @Test
    public void discoversUsers() {
        // Keeps the recommended and users pages, so tab 1 is the users channel.
        RecommendUserFragment f = homePage(RecommendUserFragment.class, "p-rec|p-user", 1);
        waitFor(() -> f.recommendAdapter.getData().size() == 2);
        // Taps position 1, the second of the two users, whose id is 1002.
        f.recommendAdapter.getOnItemClickListener().onItemClick(f.recommendAdapter, idView(0), 1);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1002", home.getStringExtra("userID"));
    }
}
