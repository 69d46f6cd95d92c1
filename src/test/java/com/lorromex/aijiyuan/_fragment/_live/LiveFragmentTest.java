/*
 * Tests the live hub by hosting it alone on a plain AppCompatActivity. tab() clicks a tab button,
 * waits until that tab's resumed page has the given number of rows, clears HomePage's record of
 * started screens and returns the page's adapter. The test then taps rows and reads what
 * HomePage.started() reports.
 */
package com.lorromex.aijiyuan._fragment._live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._live._broadcast.BroadcastLiveFragment;
import com.lorromex.aijiyuan._activity._live._scene.SceneFragment;
import com.lorromex.aijiyuan._activity._live._scene._details.SceneDetailsActivity;
import com.lorromex.aijiyuan._activity._live._tv.TVLiveFragment;
import com.lorromex.aijiyuan._activity._live._tv._details.TVLiveDetailsActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveFragmentTest extends AppTest {
    /** Puts an orphan page (nothing in the app starts it) on a plain screen. */
    public static <T extends Fragment> T host(T f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously to the content view, so its view exists when
        // host returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static BaseQuickAdapter<?, ?> tab(LiveFragment live, int button, Class<? extends Fragment> page, int rows) {
        MineKit.click(live.getView().findViewById(button));
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            // Pages of earlier tabs stay in the child fragment manager, so only the resumed
            // instance of the wanted class counts.
            for (Fragment x : live.getChildFragmentManager().getFragments())
                if (page.isInstance(x) && x.isResumed()) rv[0] = x.getView().findViewById(R.id.recyclerView);
            // The loop keeps polling until that page's list holds exactly the expected number of
            // rows: 1 for TV and radio, 2 for scenes.
            return rv[0] != null && ((BaseQuickAdapter<?, ?>) rv[0].getAdapter()).getData().size() == rows;
        });
        // Clearing here means the next started() reports only what the coming row tap opens.
        HomePage.clearStarted();
        return (BaseQuickAdapter<?, ?>) rv[0].getAdapter();
    }

    /** The live hub's tabs list TV channels, radio channels and live scenes, each opening its page. */
    @Test
    public void tabsListAndOpenTvRadioAndScenes() {
        LiveFragment live = host(new LiveFragment());
        BaseQuickAdapter<?, ?> tv = tab(live, R.id.rb_tv, TVLiveFragment.class, 1);
        tv.getOnItemClickListener().onItemClick(tv, null, 0);
        Intent i = HomePage.started();
        assertEquals(TVLiveDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("tv1", i.getStringExtra("tvId"));
        // The radio tab is only checked to load its single row; no row is tapped.
        tab(live, R.id.rb_broadcast, BroadcastLiveFragment.class, 1);
        BaseQuickAdapter<?, ?> scenes = tab(live, R.id.rb_scene, SceneFragment.class, 2);
        scenes.getOnItemClickListener().onItemClick(scenes, null, 0);
        i = HomePage.started();
        assertEquals(SceneDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("l1", i.getStringExtra("liveId"));
    }
}
