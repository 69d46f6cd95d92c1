/*
 * Robolectric tests for the radio-channel list and its detail page. The list fragment reads the
 * Store's broadcast rows, and a tap starts the detail activity. That activity shows the channel
 * and its programmes and plays its m3u8 stream through the shared PlayerManager. Before a test
 * expects playback, it registers the stream URL with ShadowMediaPlayer, because the shadow player
 * only prepares data sources it has been told about. HomePage helpers capture started intents, so
 * the test can build the next activity itself.
 */
package com.lorromex.aijiyuan._activity._live._broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._live._broadcast._details.BroadcastLiveDetailsActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.veldazo.library.utils.player.PlayerManager;

import backend.Server;
import backend.Store;

public class BroadcastActivityTest extends AppTest {
    /**
     * Waits until the list fragment is attached in frameLayout and its adapter holds the single
     * channel. It then clears the intents started during setup, so HomePage.started() later
     * returns only what the tap started.
     */
    private static BroadcastLiveAdapter open() {
        BroadcastActivity a = Robolectric.buildActivity(BroadcastActivity.class).setup().get();
        BroadcastLiveFragment[] f = new BroadcastLiveFragment[1];
        waitFor(() -> {
            f[0] = (BroadcastLiveFragment) a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            return f[0] != null && f[0].adapter != null && f[0].adapter.getData().size() == 1;
        });
        HomePage.clearStarted();
        return f[0].adapter;
    }

    /** The user picks a radio channel on air; its page shows the channel and its programmes and plays it. */
    @Test
    public void listensToAChannel() {
        // MediaInfo(60000, 0) gives the stream a 60 000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Server.base() + "live/b1/fm/index.m3u8"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        BroadcastLiveAdapter list = open();
        // Calls the adapter's click listener directly for position 0 with a null view, in place of
        // a touch on the row.
        list.getOnItemClickListener().onItemClick(list, null, 0);
        Intent i = HomePage.started();
        assertEquals(BroadcastLiveDetailsActivity.class.getName(), i.getComponent().getClassName());
        BroadcastLiveDetailsActivity d = Robolectric.buildActivity(BroadcastLiveDetailsActivity.class, i).setup().get();
        TextView name = d.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("航空港之声", name.getText().toString());
        RecyclerView programs = d.findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) programs.getAdapter()).getData().size());
        assertEquals("早间新闻", ((TextView) HomePage.cell(programs, 0, R.id.tv_playbill)).getText().toString());
        // Playback starts only after the player's asynchronous prepare, so the test polls for it.
        waitFor(() -> PlayerManager.getInstance(d).isPlaying());
    }

    /** The play button pauses the channel and goes on; closing the page stops it. */
    @Test
    public void pausesResumesAndStopsOnClose() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Server.base() + "live/b1/fm/index.m3u8"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<BroadcastLiveDetailsActivity> c = Robolectric.buildActivity(BroadcastLiveDetailsActivity.class, new Intent().putExtra("broadcastId", "b1")).setup();
        PlayerManager player = PlayerManager.getInstance(c.get());
        waitFor(player::isPlaying);
        View play = c.get().findViewById(R.id.iv_play);
        MineKit.click(play);
        // The pause only takes effect once the main looper has run, while the resume is seen at
        // once.
        idleMainLooper();
        assertFalse(player.isPlaying());
        MineKit.click(play);
        assertTrue(player.isPlaying());
        // Driving the lifecycle through to destroy must stop the shared player.
        c.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    /** A channel not yet on air only tells its start time. */
    @Test
    public void channelNotOnAirOnlyTells() {
        // A begin time far in the future keeps the channel off the air, so the tap shows a dialog
        // and starts nothing.
        Store.find("broadcast", "broadcastId", "b1").addProperty("beginTime", "2098-01-01 06:00:00");
        BroadcastLiveAdapter list = open();
        list.getOnItemClickListener().onItemClick(list, null, 0);
        assertNull(HomePage.started());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("直播将于2098-01-01 06:00:00开始，请稍后再来", msg.getText().toString());
    }
}
