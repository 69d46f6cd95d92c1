/*
 * Tests the guide pager: each page has one image that moves to the next page when tapped, and the
 * image on the sixth page ends the guide. The loop checks that page i is current before tapping
 * its image. After five taps the pager sits on index 5 and no activity has started yet.
 */
package com.lorromex.aijiyuan._activity._guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import utils.SpUtils;

public class GuideActivityTest extends AppTest {
    /** The six guide pages are tapped through in order; the last marks the guide seen and opens the main screen. */
    @Test
    public void tappingThroughGuideOpensMain() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        int[] pages = {R.id.iv_search, R.id.iv_publish, R.id.iv_content, R.id.iv_video, R.id.iv_message};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(i, pager.getCurrentItem());
            a.findViewById(pages[i]).performClick();
        }
        assertEquals(5, pager.getCurrentItem());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Tapping the last image stores the guide flag as the string false and starts
        // MainActivity.
        a.findViewById(R.id.iv_mine).performClick();
        assertEquals("false", SpUtils.get("guide", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
