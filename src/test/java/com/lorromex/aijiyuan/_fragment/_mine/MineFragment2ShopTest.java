/*
 * Signs in, turns the main pager to page 3 and waits for the points-mall entry. It drains the
 * activities started during setup, taps the mall entry and polls for the web screen, whose URL
 * ends in objectId=mall. A tap on the points then opens the tasks screen.
 */
package com.lorromex.aijiyuan._fragment._mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._shop._task.TaskActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineFragment2ShopTest extends AppTest {
    /** Mine's points-mall entry fetches the mall link and opens it as a web page; points open the tasks. */
    @Test
    public void opensPointsMallAndTasks() {
        signIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.getViewPager().setCurrentItem(3, false);
        // The entry exists only after the page's view is built.
        waitFor(() -> a.findViewById(R.id.tv_shop) != null);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // The loop above empties the queue of started activities, so the next poll sees only the
        // mall tap.
        a.findViewById(R.id.tv_shop).performClick();
        Intent[] next = new Intent[1];
        // The mall link is fetched before the web screen starts, so the test polls.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url").endsWith("objectId=mall"));
        // Idling runs queued work before the points tap, so its start is the next one in the
        // queue.
        idleMainLooper();
        a.findViewById(R.id.tv_integral).performClick();
        assertEquals(TaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
