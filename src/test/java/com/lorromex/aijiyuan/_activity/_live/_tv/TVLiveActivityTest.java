/*
 * Tests for the TV live list and its detail page. The list comes from the Store's tv rows. Tapping
 * a row's play button plays the channel's signed stream in the activity's header player and
 * selects that row. Tests edit the tv1 row's playStatus and androidUrl before opening, to reach
 * the off-air and unplayable branches.
 */
package com.lorromex.aijiyuan._activity._live._tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._live._tv._details.TVLiveDetailsActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class TVLiveActivityTest extends AppTest {
    /**
     * setup() runs the activity's load, and waitFor holds until the adapter shows the single
     * channel.
     */
    private static TVLiveActivity open() {
        TVLiveActivity a = Robolectric.buildActivity(TVLiveActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 1);
        return a;
    }

    /**
     * Returns null when no data source was ever set, meaning nothing played; otherwise it returns
     * the current URL as text.
     */
    private static String playing(cn.jzvd.Jzvd player) {
        return player.jzDataSource == null ? null : String.valueOf(player.jzDataSource.getCurrentUrl());
    }

    /** The user taps a channel's play button; the signed stream plays in the header; a second tap stops it. */
    @Test
    public void playsAndStopsAChannel() {
        TVLiveActivity a = open();
        MineKit.click(HomePage.cell(a.recyclerView, 0, R.id.iv_stop));
        assertTrue(playing(a.player).contains("live/tv1/hd/index.m3u8?wsSecret="));
        // The selected position follows the playing row, and the second tap resets it to -1.
        assertEquals(0, a.adapter.getSelectedPosition());
        MineKit.click(HomePage.cell(a.recyclerView, 0, R.id.iv_stop));
        assertEquals(-1, a.adapter.getSelectedPosition());
    }

    /** A channel off the air only tells its time; a URL of fewer than three parts is not played. */
    @Test
    public void offAirTellsShortUrlDoesNotPlay() {
        // playStatus 2 takes the off-air branch, which only shows a dialog with the end time.
        Store.find("tv", "tvId", "tv1").addProperty("playStatus", 2);
        TVLiveActivity a = open();
        MineKit.click(HomePage.cell(a.recyclerView, 0, R.id.iv_stop));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("直播已于24:00结束，谢谢观看", msg.getText().toString());
        Store.find("tv", "tvId", "tv1").addProperty("playStatus", 3);
        // A single-part androidUrl is refused before it reaches the player, so the player's data
        // source stays null.
        Store.find("tv", "tvId", "tv1").addProperty("androidUrl", "tv1");
        TVLiveActivity b = open();
        MineKit.click(HomePage.cell(b.recyclerView, 0, R.id.iv_stop));
        assertNull(playing(b.player));
    }

    /** A TV channel's detail page plays the channel and shows its playbill. */
    @Test
    public void detailPlaysWithPlaybill() {
        TVLiveDetailsActivity d = Robolectric.buildActivity(TVLiveDetailsActivity.class, new Intent().putExtra("tvId", "tv1")).setup().get();
        RecyclerView[] bill = new RecyclerView[1];
        // The playbill adapter is set only after the detail data arrives, so the view and its
        // adapter are polled together.
        waitFor(() -> (bill[0] = d.findViewById(R.id.recyclerView)) != null && bill[0].getAdapter() != null);
        BaseQuickAdapter<?, ?> programs = (BaseQuickAdapter<?, ?>) bill[0].getAdapter();
        assertEquals(1, programs.getData().size());
        assertEquals("港区新闻", ((TextView) HomePage.cell(bill[0], 0, R.id.tv_playbill)).getText().toString());
        assertTrue(playing(d.findViewById(R.id.jzvdStd)).contains("live/tv1/hd/index.m3u8?wsSecret="));
    }
}
