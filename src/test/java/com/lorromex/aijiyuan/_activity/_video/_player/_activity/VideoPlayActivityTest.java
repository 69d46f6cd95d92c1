/*
 * Tests the video player screen, opened with a one-item list built from the stored video v1.
 * `open` first sets the record's videoState, which decides whether share is allowed. `row` reaches
 * views inside the first item. The tests check collect, the comments link and the signed-out and
 * not-approved guards.
 */
package com.lorromex.aijiyuan._activity._video._player._activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._video._comment.VideoCommentActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Store;
import model.VideoItem;

public class VideoPlayActivityTest extends AppTest {
    private VideoPlayActivity open(int videoState) {
        // Set on the stored record before converting, so the `VideoItem` handed over carries the
        // chosen state.
        Store.find("video", "videoId", "v1").addProperty("videoState", videoState);
        VideoItem v = new Gson().fromJson(Store.find("video", "videoId", "v1"), VideoItem.class);
        ArrayList<VideoItem> list = new ArrayList<>();
        list.add(v);
        Intent i = new Intent().putExtra("position", 0).putExtra("type", "0").putExtra("page", 1).putExtra("shortVideoBeanList", list);
        return Robolectric.buildActivity(VideoPlayActivity.class, i).setup().get();
    }

    private View row(VideoPlayActivity a, int id) {
        // `getViewByPosition` can only find a view for a row that is already bound, here position
        // 0, the only item.
        return a.adapter.getViewByPosition(0, id);
    }

    /** The player shows the handed-over video; collect is stored and counted; comments open for this video. */
    @Test
    public void collectsAndOpensComments() {
        signIn();
        VideoPlayActivity a = open(2);
        assertEquals("航空港生活", ((TextView) row(a, R.id.tv_name)).getText().toString());
        row(a, R.id.tv_collect).performClick();
        // Collecting is asynchronous; the on-screen count reaching "1" marks the reply.
        waitFor(() -> "1".equals(((TextView) row(a, R.id.tv_collect_num)).getText().toString()));
        // The stored video's collectionNum matches the shown count.
        assertEquals(1, Store.num(Store.find("video", "videoId", "v1"), "collectionNum"));
        row(a, R.id.tv_comment).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v1", next.getStringExtra("videoId"));
    }

    /** Collect asks a signed-out user to log in; a video not approved (state != 2) cannot be shared. */
    @Test
    public void guardsCollectAndShare() {
        // State 1 is not approved, and no user is signed in.
        VideoPlayActivity a = open(1);
        row(a, R.id.tv_collect).performClick();
        // Collect leads to login before anything is stored.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(a, R.id.tv_share).performClick();
        assertEquals("审核未通过，暂不可操作！", ShadowToast.getTextOfLatestToast());
        // Neither tap left a "mark" record.
        assertTrue(Store.all("mark").isEmpty());
    }
}
