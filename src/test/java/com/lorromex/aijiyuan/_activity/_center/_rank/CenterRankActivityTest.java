/*
 * Checks CenterRankActivity and the CenterRankVolunteerActivity it opens. The team list is read by
 * row and the first team row is tapped. The intent that tap starts is used to build the volunteer
 * ranking, whose rows are then read in order.
 */
package com.lorromex.aijiyuan._activity._center._rank;

import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._center._rank._team.CenterRankVolunteerActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CenterRankActivityTest extends AppTest {
    /**
     * Reads the text of a view inside a row; the cast fails if the id does not name a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Teams are ranked by service count; a team opens its volunteers, ranked the same way. */
    @Test
    public void ranksTeamsAndVolunteers() {
        CenterRankActivity a = Robolectric.buildActivity(CenterRankActivity.class).setup().get();
        // Row 1 carries ranking "1", so one row sits before the first team.
        View team = row(a.recyclerView, 1);
        assertEquals("1", text(team, R.id.tv_ranking));
        assertEquals("港区志愿服务队", text(team, R.id.tv_name));
        assertEquals("120次", text(team, R.id.tv_num));
        team.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("tm1", i.getStringExtra("teamId"));
        // The volunteer list is built from the real intent, so the "teamId" extra tm1 reaches it.
        CenterRankVolunteerActivity v = Robolectric.buildActivity(CenterRankVolunteerActivity.class, i).setup().get();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        assertEquals("港区志愿服务队", text(row(list, 0), R.id.tv_name));
        // Row 0 shows the team name, and the volunteers follow from row 1 in ranked order.
        assertEquals("测试用户", text(row(list, 1), R.id.tv_name));
        assertEquals("20次", text(row(list, 1), R.id.tv_num));
        assertEquals("航空港生活", text(row(list, 2), R.id.tv_name));
    }
}
