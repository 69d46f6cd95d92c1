/*
 * Tests the short-video home fragment, hosted in a bare `AppCompatActivity` so started activities
 * can be read from `host`. Loaded categories become tab items, with one `VideoPlayFragment` each,
 * in the same order. The first test checks each feed holds only its own type's videos, that a tab
 * tap moves the pager and that rank opens. The second test checks that publish sends a signed-out
 * user to login.
 */
package com.lorromex.aijiyuan._activity._video._player._container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._video._player._fragment.VideoPlayFragment;
import com.lorromex.aijiyuan._activity._video._rank.VideoRankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShortVideosFragmentTest extends AppTest {
    /**
     * Kept so tests can read the activities the fragment started through its host.
     */
    private AppCompatActivity host;

    private ShortVideosFragment show() {
        ShortVideosFragment f = new ShortVideosFragment();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // `commitNow` attaches the fragment synchronously, so its views exist when `show` returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** The categories become tabs, each a feed of its own type's videos; a tab tap switches the page; rank opens. */
    @Test
    public void showsCategoryFeeds() {
        ShortVideosFragment f = show();
        waitFor(() -> f.categoryAdapter.getData().size() == 2);
        // One page fragment per category, two here.
        assertEquals(2, f.fragments.size());
        VideoPlayFragment first = (VideoPlayFragment) f.fragments.get(0), second = (VideoPlayFragment) f.fragments.get(1);
        // A page's adapter is null until that page's view is made, hence the null checks before
        // reading data.
        waitFor(() -> first.adapter != null && first.adapter.getData().size() == 1 && second.adapter != null);
        assertEquals("v1", first.adapter.getItem(0).getVideoId());
        assertTrue(second.adapter.getData().isEmpty());
        // Calls the tab listener directly at position 1, with no view, the same path a real tap
        // takes.
        f.categoryAdapter.getOnItemClickListener().onItemClick(f.categoryAdapter, null, 1);
        // The tab index picks the pager page.
        assertEquals(1, f.viewPager.getCurrentItem());
        f.ivRank.performClick();
        assertEquals(VideoRankActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Publishing a video asks a signed-out user to log in first. */
    @Test
    public void publishNeedsLogin() {
        // No sign-in here.
        ShortVideosFragment f = show();
        f.ivPublish.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
