/*
 * Opens the ranking screen on a given type, waits for its type chips and that type's ranked users,
 * and checks that tapping a user starts their homepage with the user's id.
 */
package com.lorromex.aijiyuan._activity._news._rank;

import static com.lorromex.aijiyuan._activity._news._comment.NewsCommentChildActivityTest.idView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RankActivityTest extends AppTest {
    /** A type chip opens the ranking on that type; a ranked user opens their homepage. */
    @Test
    public void viewsInfluencerRanking() {
        // The currentPosition extra of 1 is expected to pick the starting page of the ranking
        // pager.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("currentPosition", 1);
        RankActivity a = Robolectric.buildActivity(RankActivity.class, i).setup().get();
        waitFor(() -> a.typeAdapter.getData().size() == 2);
        // The pager starts on page 1 without any tap, which comes from the extra.
        assertEquals(1, a.viewPager.getCurrentItem());
        RankFragment f = (RankFragment) ((androidx.fragment.app.FragmentPagerAdapter) a.viewPager.getAdapter()).getItem(1);
        // Page 1 ranks one user, 1002.
        waitFor(() -> f.adapter.getData().size() == 1);
        assertEquals("1002", f.adapter.getData().get(0).getPersonId());
        // Fires the ranking list's click listener on row 0; the started intent carries 1002 as
        // userID.
        f.adapter.getOnItemClickListener().onItemClick(f.adapter, idView(0), 0);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1002", home.getStringExtra("userID"));
    }
}
