/*
 * Opens the main screen, finds the podcast tab in the home pager, and checks its list: a header
 * with a broadcast strip whose avatar plays a live stream, and category rows whose tap and inner
 * podcast tap open the type and programme screens. ShadowMediaPlayer is given media info for the
 * stream URL before anything plays, so the player can prepare it.
 */
package com.lorromex.aijiyuan._activity._podcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._podcast._program.PodcastProgramActivity;
import com.lorromex.aijiyuan._activity._podcast._type.PodcastTypeActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.utils.player.PlayerManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Server;
import ui.FragmentListAdapter;

public class PodcastFragmentTest extends AppTest {
    /** The podcast tab lists categories with their podcasts; a broadcast avatar plays the live radio; rows open the podcast type and programme screens. */
    @Test
    public void listsPodcastsAndPlaysBroadcast() {
        String url = Server.base() + "live/b1/fm/index.m3u8";
        // Registers the live stream URL with a duration of 60000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.view_pager);
        // Waits until the home pager has an adapter listing more than 13 pages before searching
        // it.
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 13);
        FragmentListAdapter pages = (FragmentListAdapter) tabs.getAdapter();
        int tab = 0;
        while (!(pages.getItem(tab) instanceof PodcastFragment)) tab++;
        tabs.setCurrentItem(tab, false);
        PodcastFragment f = (PodcastFragment) pages.getItem(tab);
        // Two adapter positions: the header at position 0 and one category row, so getItem(0) is
        // the first category while position 0 on screen is the header.
        waitFor(() -> f.recyclerView.getAdapter().getItemCount() == 2);
        PodcastAdapter list = (PodcastAdapter) f.recyclerView.getAdapter();
        assertEquals("人文", list.getItem(0).getTypeName());
        View header = f.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        TextView title = header.findViewById(R.id.tv_name);
        RecyclerView strip = header.findViewById(R.id.recyclerView);
        assertEquals("航空港之声", title.getText().toString());
        // Tapping the first broadcast avatar in the header strip starts the player on the stream.
        strip.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        waitFor(() -> PlayerManager.getInstance(a).isPlaying());
        // Once playing, the play button shows the pause image.
        assertEquals(R.mipmap.btn_pause, shadowOf(f.playIcon.getDrawable()).getCreatedFromResId());
        // Scrolls so the row at position 1 is bound, since findViewHolderForAdapterPosition
        // returns null for unbound rows.
        f.recyclerView.scrollToPosition(1);
        waitFor(() -> f.recyclerView.findViewHolderForAdapterPosition(1) != null);
        View row = f.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The category row opens PodcastTypeActivity for type pt1.
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PodcastTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pt1", next.getStringExtra("typeId"));
        ((RecyclerView) row.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(PodcastProgramActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pc1", next.getStringExtra("podcastId"));
    }
}
