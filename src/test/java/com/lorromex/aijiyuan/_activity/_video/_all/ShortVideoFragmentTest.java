/*
 * Tests of the short-video grid fragment, which show() hosts in a plain AppCompatActivity. Without
 * a user id the grid lists all videos, and a tap opens the player with the position and the whole
 * list. With a user id only that user's videos appear, and a long press offers deletion only when
 * the id belongs to the signed-in user.
 */
package com.lorromex.aijiyuan._activity._video._all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._player._activity.VideoPlayActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.Store;
import model.VideoItem;

public class ShortVideoFragmentTest extends AppTest {
    /**
     * Kept so that the Intent started from the fragment can be read off the hosting activity's
     * shadow.
     */
    private AppCompatActivity host;

    private ShortVideoFragment show(Fragment f) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when the method
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The cast assumes callers pass a ShortVideoFragment.
        return (ShortVideoFragment) f;
    }

    /** The video grid lists every type's videos; a tap opens the player on that video with the list. */
    @Test
    public void listsVideosAndOpensPlayer() {
        ShortVideoFragment f = show(ShortVideoFragment.newInstance());
        waitFor(() -> f.adapter.getData().size() == 1);
        TextView title = f.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("航班起降延时摄影", title.getText().toString());
        f.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default tells a missing extra apart from position 0.
        assertEquals(0, next.getIntExtra("position", -1));
        // The list travels as a Serializable extra, and its first item is video v1.
        assertEquals("v1", ((List<VideoItem>) next.getSerializableExtra("shortVideoBeanList")).get(0).getVideoId());
    }

    /** On one's own video list a long press offers delete, which removes the video; others' lists offer nothing. */
    @Test
    public void deletesOwnVideoOnly() {
        String me = Store.str(signIn(), "personId");
        JsonObject v = new JsonObject();
        v.addProperty("personId", me);
        v.addProperty("videoTitle", "我的视频");
        String id = Store.str(Store.add("video", "videoId", v), "videoId");
        // User 1002 has one video in Store; the second argument is the same for both lists.
        ShortVideoFragment other = show(ShortVideoFragment.newInstanceWithOtherId("1002", 1));
        waitFor(() -> other.adapter.getData().size() == 1);
        other.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // On another user's list the long press creates no dialog, so the field stays null.
        assertNull(other.dialog);
        // With the signed-in user's id, only the video just added is listed.
        ShortVideoFragment f = show(ShortVideoFragment.newInstanceWithOtherId(me, 1));
        waitFor(() -> f.adapter.getData().size() == 1);
        assertEquals(id, f.adapter.getItem(0).getVideoId());
        f.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        f.dialog.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> f.adapter.getData().isEmpty());
        assertNull(Store.find("video", "videoId", id));
    }
}
