/*
 * Opens the home channel p-live as a VisualFragment and waits for one replay row. It keeps the
 * list's header row in a static field. tapLive() taps the first live show in the header; other
 * steps tap the replay row or the header's TV, read and radio buttons. Each tap is checked through
 * HomePage.started().
 */
package com.lorromex.aijiyuan._fragment._visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan._activity._live._broadcast.BroadcastActivity;
import com.lorromex.aijiyuan._activity._live._read.ReadActivity;
import com.lorromex.aijiyuan._activity._live._scene._details.SceneDetailsActivity;
import com.lorromex.aijiyuan._activity._live._tv.TVLiveActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class VisualFragmentTest extends AppTest {
    /**
     * Reset by each open() and shared with tapLive().
     */
    private static View header;

    private static VisualFragment open() {
        VisualFragment f = HomePage.open("p-live", VisualFragment.class);
        VisualAdapter a = (VisualAdapter) f.recyclerView.getAdapter();
        // Exactly one replay row is expected in the main list.
        waitFor(() -> a.getData().size() == 1);
        // Index -1 fetches the header row, which holds the live list and the channel buttons.
        header = HomePage.row(f.recyclerView, -1);
        // Starts made while opening are cleared, so started() reports only the next tap.
        HomePage.clearStarted();
        return f;
    }

    private static Intent tapLive() {
        RecyclerView rv = header.findViewById(R.id.rv_live);
        VisualLiveAdapter live = (VisualLiveAdapter) rv.getAdapter();
        // Data index 0 with a null view stands for a tap on the first live show.
        live.getOnItemClickListener().onItemClick(live, null, 0);
        return HomePage.started();
    }

    /** The live channel lists live shows and replays; each opens its scene, the header opens TV, read and radio. */
    @Test
    public void opensLiveReplayAndChannels() {
        VisualFragment f = open();
        Intent live = tapLive();
        assertEquals(SceneDetailsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("l1", live.getStringExtra("liveId"));
        // Live shows open with type 1 and replays with type 2, and the test reads both with a
        // default of 0.
        assertEquals(1, live.getIntExtra("type", 0));
        VisualAdapter a = (VisualAdapter) f.recyclerView.getAdapter();
        a.getOnItemClickListener().onItemClick(a, null, 0);
        Intent replay = HomePage.started();
        assertEquals("l2", replay.getStringExtra("liveId"));
        assertEquals(2, replay.getIntExtra("type", 0));
        int[] ids = {R.id.tv_TV, R.id.tv_read, R.id.tv_broadcast};
        Class<?>[] screens = {TVLiveActivity.class, ReadActivity.class, BroadcastActivity.class};
        for (int i = 0; i < 3; i++) {
            // Each button must open its own screen, in the order TV, read, radio.
            header.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), HomePage.started().getComponent().getClassName());
        }
    }

    /** A live show not yet started or already over only tells its time. */
    @Test
    public void liveOutsideItsTimeOnlyTells() {
        // A begin time far ahead puts l1 outside its time before the page loads.
        Store.find("live", "liveId", "l1").addProperty("beginTime", "2098-01-01 09:00:00");
        open();
        // No screen starts; a dialog states the begin time instead.
        assertNull(tapLive());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("直播将于2098-01-01 09:00:00开始，请稍后再来", msg.getText().toString());
    }
}
