/*
 * Tests the publish screen in the two modes chosen by the static `CameraActivity.sourceType`. With
 * 992, a titled video is uploaded and a video record is stored for the signed-in user, after a
 * cover is picked on `ChooseCoverActivity`. With 991, nothing is uploaded; a `VideoItem` is posted
 * on the event bus and caught by this class's `on` subscriber.
 */
package com.lorromex.aijiyuan._activity._video._camera._publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._camera.CameraActivity;
import com.lorromex.aijiyuan._activity._video._record.ChooseCoverActivity;
import com.lorromex.hangkonggang.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Store;
import eventbus.EventBusHelper;
import model.VideoItem;

public class PublishVideoActivityTest extends AppTest {
    /**
     * `coverUs` is the frame time in microseconds for the shadow retriever. A negative value
     * registers no frame, which the post test uses to show a cover is still produced.
     */
    private PublishVideoActivity open(int sourceType, long coverUs) throws Exception {
        File f = File.createTempFile("clip", ".mp4");
        // The file only needs to exist with fixed, non-empty content; it is never played.
        Files.write(f.toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        if (coverUs >= 0) ShadowMediaMetadataRetriever.addFrame(f.getPath(), coverUs, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Set before the activity is built so the mode is in place when the screen starts.
        CameraActivity.sourceType = sourceType;
        return Robolectric.buildActivity(PublishVideoActivity.class, new Intent().putExtra("videoPath", f.getPath())).setup().get();
    }

    /** A titled video is uploaded with the cover frame chosen on the cover screen, and stored as the user's video. */
    @Test
    public void publishesWithChosenCover() throws Exception {
        JsonObject me = signIn();
        PublishVideoActivity a = open(992, 0);
        a.findViewById(R.id.bt_publish).performClick();
        // An empty title is refused before any upload.
        assertEquals("请输入标题~", ShadowToast.getTextOfLatestToast());
        // Lets pending main-thread work run so the next steps start from a settled screen.
        idleMainLooper();
        a.tvChooseCover.performClick();
        // The cover screen is built from the exact intent the publish screen started, so it gets
        // the same extras; its save is how the chosen frame gets back.
        ChooseCoverActivity c = Robolectric.buildActivity(ChooseCoverActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        c.findViewById(R.id.save_button).performClick();
        a.etContent.setText("港区日落");
        a.findViewById(R.id.bt_publish).performClick();
        // Finishing is the sign the upload and store write are done.
        waitFor(a::isFinishing);
        JsonObject v = Store.all("video").get(0);
        assertEquals("港区日落", Store.str(v, "videoTitle"));
        assertEquals(Store.str(me, "personId"), Store.str(v, "personId"));
        // Both the video and the cover were uploaded as files, checked only by their extensions.
        assertTrue(Store.str(v, "videoUrl").endsWith(".mp4") && Store.str(v, "imgUrl").endsWith(".png"));
    }

    /**
     * Set by `on` when the publish screen posts a `VideoItem`; null means nothing was posted.
     */
    VideoItem item;

    @Subscribe
    public void on(VideoItem v) {
        item = v;
    }

    /** From a post (source 991) the video is not uploaded: it goes back to the caller with a cover, also when no frame decodes. */
    @Test
    public void returnsVideoToPostWithoutUpload() throws Exception {
        signIn();
        PublishVideoActivity a = open(991, -1);
        // Registered only around the click, so the assertion after unregistering proves the item
        // was delivered during the click itself, on the posting thread.
        EventBusHelper.getInstance().register(this);
        a.findViewById(R.id.bt_publish).performClick();
        EventBusHelper.getInstance().unregister(this);
        assertNotNull(item);
        assertTrue(item.getVideoPath().endsWith(".mp4"));
        // A cover file exists even though open(991, -1) gave the retriever no frame.
        assertTrue(item.getVideoCover().exists());
        assertTrue(a.isFinishing());
        // The count is expected to stay at one, so this path writes no video record.
        assertTrue(Store.all("video").size() == 1);
    }
}
