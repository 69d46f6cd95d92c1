/*
 * Tests the flow from trimming to upload. The trim screen passes the clip path as "MP4_PATH" to
 * the playback screen. The shadow retriever is given frames and a duration for that path, and the
 * playback screen then demands a title and uploads. The stored record's videoTime is checked in
 * seconds.
 */
package com.lorromex.aijiyuan._activity._video._record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._camera.CutVideoActivityTest;
import com.lorromex.aijiyuan._activity._video._record._compose.VideoTrimActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class PlaybackActivity2Test extends AppTest {
    /** A trimmed video plays back, needs a title, and is uploaded as the user's video. */
    @Test
    public void trimsPlaysAndPublishes() throws Exception {
        JsonObject me = signIn();
        String path = CutVideoActivityTest.mp4(12);
        VideoTrimActivity t = Robolectric.buildActivity(VideoTrimActivity.class, new Intent().putExtra("videoPath", path)).setup().get();
        // The clip is 12 s, and saving hands the same path on.
        t.findViewById(R.id.save_button).performClick();
        Intent play = shadowOf(t).getNextStartedActivity();
        assertEquals(path, play.getStringExtra("MP4_PATH"));
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Frames at 0 and 1000 µs are registered because the shadow retriever returns only data
        // added for that path.
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
        ShadowMediaMetadataRetriever.addFrame(path, 1000, frame);
        // 12000 ms, which later becomes the stored videoTime "12".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // Mode 992 is set before the screen is built, the same value used for a direct publish in
        // `PublishVideoActivityTest`.
        VideoRecordActivity.sourceType = 992;
        PlaybackActivity2 a = Robolectric.buildActivity(PlaybackActivity2.class, play).setup().get();
        a.findViewById(R.id.upload_btn).performClick();
        // Upload is refused until a title is typed.
        assertEquals("请输入标题~", ShadowToast.getTextOfLatestToast());
        idleMainLooper();
        ((EditText) a.findViewById(R.id.et_content)).setText("航站楼");
        a.findViewById(R.id.upload_btn).performClick();
        // Finishing marks the upload and store write as done.
        waitFor(a::isFinishing);
        JsonObject v = Store.all("video").get(0);
        assertEquals("航站楼", Store.str(v, "videoTitle"));
        assertEquals(Store.str(me, "personId"), Store.str(v, "personId"));
        assertEquals("12", Store.str(v, "videoTime"));
    }
}
