/*
 * Tests the compose screen, which joins the picked clips and sends the result to trimming, and
 * refuses an empty pick list. Real clips come from `CutVideoActivityTest.mp4`, and the joined
 * length is measured with `VideoCutter.duration`.
 */
package com.lorromex.aijiyuan._activity._video._record._compose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._camera.CutVideoActivityTest;
import com.lorromex.aijiyuan._activity._video._camera.VideoCutter;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class VideoComposeActivityTest extends AppTest {
    /**
     * With no paths, an empty list is passed, which the refusal test relies on.
     */
    private VideoComposeActivity open(String... paths) {
        ArrayList<LocalMedia> l = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            l.add(m);
        }
        return Robolectric.buildActivity(VideoComposeActivity.class, new Intent().putParcelableArrayListExtra("VideoList", l)).setup().get();
    }

    /** Picked clips are joined in order into one video that goes on to trimming. */
    @Test
    public void joinsClipsAndOpensTrim() throws Exception {
        // After the helper's rounding, the clips are 173 and 302 frames, about 4.017 s and 7.012
        // s.
        VideoComposeActivity a = open(CutVideoActivityTest.mp4(4), CutVideoActivityTest.mp4(7));
        a.tvRight.performClick();
        // A one-slot array lets the lambda keep the intent it consumes, since a local variable
        // used in a lambda must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(VideoTrimActivity.class.getName(), next[0].getComponent().getClassName());
        // About 11.03 s joined, which whole-second division brings to 11.
        assertEquals(11, VideoCutter.duration(next[0].getStringExtra("videoPath")) / 1000);
    }

    /** Composing without clips is refused. */
    @Test
    public void refusesEmptyList() {
        VideoComposeActivity a = open();
        a.tvRight.performClick();
        // The toast is checked only after the queued main-thread work runs.
        idleMainLooper();
        assertEquals("请先添加至少 1 个视频", ShadowToast.getTextOfLatestToast());
    }
}
