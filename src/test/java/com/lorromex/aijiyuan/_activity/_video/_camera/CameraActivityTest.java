/*
 * Tests of the camera screen. They cover refusing to finish a recording under 10 seconds, taking a
 * gallery video straight to CutVideoActivity, merging recorded segments into one file, and
 * reporting a merge that fails. Results are read from toasts, the latest dialog and the Intent the
 * activity starts.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import picture.PictureHelper;

public class CameraActivityTest extends AppTest {
    /** Under 10 s "done" is refused; a video picked from the gallery goes on to cutting. */
    @Test
    public void refusesShortRecordingAndTakesGalleryVideo() {
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Nothing has been recorded yet, so "done" is refused with the minimum-length toast.
        a.ivOk.performClick();
        assertEquals("视频时长不可小于10s", ShadowToast.getTextOfLatestToast());
        LocalMedia m = new LocalMedia();
        m.setPath("/sdcard/DCIM/picked.mp4");
        // The picker result is built with PictureSelector.putIntentResult and passed straight to
        // onActivityResult under PictureHelper.VIDEO_REQUEST, without going through the picker
        // screen.
        a.onActivityResult(PictureHelper.VIDEO_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CutVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/picked.mp4", next.getStringExtra("videoPath"));
    }

    /** Recorded segments are merged in order into one file; "直接发布" takes it on to cutting. */
    @Test
    public void mergesSegmentsAndOffersPublishing() throws Exception {
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Two generated clips of 6 and 5 seconds are merged in that order.
        a.mergeSegments(new ArrayList<>(Arrays.asList(CutVideoActivityTest.mp4(6), CutVideoActivityTest.mp4(5))));
        idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the direct-publish choice.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CutVideoActivity.class.getName(), next.getComponent().getClassName());
        // 6 + 5 = 11 seconds; the duration is in milliseconds, so dividing by 1000 gives whole
        // seconds.
        assertEquals(11, VideoCutter.duration(next.getStringExtra("videoPath")) / 1000);
    }

    /** A recording whose segments cannot be read tells the merge failed. */
    @Test
    public void reportsFailedMerge() {
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        MineKit.click(a.ivRecord);
        // Idling the main looper for 11 seconds carries the recording past the 10-second minimum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        MineKit.click(a.ivRecord);
        MineKit.click(a.ivOk);
        // The recorded segments cannot be read, so the merge fails; the test waits for the failure
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "合成失败，请尝试重新拍摄！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
