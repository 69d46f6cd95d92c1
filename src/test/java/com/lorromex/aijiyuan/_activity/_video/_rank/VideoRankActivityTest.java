/*
 * Tests the likes ranking: videos ordered by collectionNum, with a tap opening the player at that
 * list position.
 */
package com.lorromex.aijiyuan._activity._video._rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class VideoRankActivityTest extends AppTest {
    /** The likes ranking lists videos by their like (collect) count, first place first; a tap plays from there. */
    @Test
    public void ranksByLikesAndPlays() {
        JsonObject top = new JsonObject();
        top.addProperty("videoTitle", "热门视频");
        top.addProperty("collectionNum", 5);
        // A second video with 5 likes is added to the live store list, so it should outrank v1.
        Store.all("video").add(top);
        VideoRankActivity a = Robolectric.buildActivity(VideoRankActivity.class).setup().get();
        // Both stored videos are listed.
        waitFor(() -> a.adapter.getData().size() == 2);
        TextView name = a.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        TextView rank = a.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_rank);
        assertEquals("热门视频", name.getText().toString());
        // The test expects the top video at adapter position 1 while its rank label reads "1".
        assertEquals("1", rank.getText().toString());
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, null, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // The player's start position equals the tapped adapter position.
        assertEquals(1, next.getIntExtra("position", -1));
    }
}
