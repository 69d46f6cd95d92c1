/*
 * Checks the center's "mine" page for volunteer 1003, reached by tapping tv_mine on a loaded
 * CenterActivity. A finished task joined by 1003 is stored first, so the page shows one service
 * and its score. The test then follows the team link and the joined-tasks link and checks the
 * intents they start.
 */
package com.lorromex.aijiyuan._activity._center._mine;

import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.signInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._center.CenterActivity;
import com.lorromex.aijiyuan._activity._center.CenterActivityTest;
import com.lorromex.aijiyuan._activity._center.CenterListActivity;
import com.lorromex.aijiyuan._activity._center._rank._team.CenterRankVolunteerActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CenterMineActivityTest extends AppTest {
    /** The center's "mine" page shows the volunteer's counts, their team and their task lists. */
    @Test
    public void showsMyCenterPage() {
        signInAs("1003");
        // The single state-4 task joined by 1003 gives the count of 1 shown in tvTime.
        CenterActivityTest.task(4, "1003");
        CenterActivity c = CenterActivityTest.openLoaded();
        c.findViewById(R.id.tv_mine).performClick();
        CenterMineActivity a = Robolectric.buildActivity(CenterMineActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        assertEquals("1\n志愿服务次数", a.tvTime.getText().toString());
        assertEquals("20\n服务分", a.tvScore.getText().toString());
        assertEquals(View.VISIBLE, a.tvTeam.getVisibility());
        a.tvTeam.performClick();
        Intent team = shadowOf(a).getNextStartedActivity();
        assertEquals(CenterRankVolunteerActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("tm1", team.getStringExtra("teamId"));
        // Idling between the two taps lets the team link's work finish, so the next
        // getNextStartedActivity returns the joined-list intent.
        idleMainLooper();
        a.findViewById(R.id.tv_join).performClick();
        Intent joined = shadowOf(a).getNextStartedActivity();
        assertEquals(CenterListActivity.class.getName(), joined.getComponent().getClassName());
        // Action 3 is the joined-tasks list that CenterListActivityTest opens with open(3).
        assertEquals(3, joined.getIntExtra("action", 0));
    }
}
