/*
 * Tests the recorder screen. The first test checks the ready toast, that music opens the picker
 * and that a gallery result with several clips goes to composing with all of them. The second test
 * checks that the filter sheet shows images and closes on a pick. Gallery results are fed in by
 * calling `onActivityResult` directly with a `PictureSelector` result intent.
 */
package com.lorromex.aijiyuan._activity._video._record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._video._music.ChooseMusicActivity;
import com.lorromex.aijiyuan._activity._video._record._compose.VideoComposeActivity;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class VideoRecordActivityTest extends AppTest {
    /**
     * Builds `n` media entries with made-up paths; only the count reaches the assertions.
     */
    private static ArrayList<LocalMedia> picked(int n) {
        ArrayList<LocalMedia> l = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            LocalMedia m = new LocalMedia();
            m.setPath("/sdcard/DCIM/clip" + i + ".mp4");
            l.add(m);
        }
        return l;
    }

    /** The recorder gets ready; music opens the picker; several gallery clips go to composing. */
    @Test
    public void readiesAndRoutesMusicAndGallery() {
        VideoRecordActivity a = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        // The ready toast appears only after queued main-thread work runs.
        idleMainLooper();
        assertEquals("可以开始拍摄咯", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_music).performClick();
        assertEquals(ChooseMusicActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A picker result is fed in straight to `onActivityResult`, with no real gallery.
        a.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(picked(2)));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoComposeActivity.class.getName(), next.getComponent().getClassName());
        // Both picked clips reach the compose screen.
        assertEquals(2, next.getParcelableArrayListExtra("VideoList").size());
    }

    /** The filter sheet shows each filter with its picture; a tap picks one and closes the sheet. */
    @Test
    public void picksFilter() {
        VideoRecordActivity a = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        MineKit.click(a.findViewById(R.id.tv_filter));
        Dialog d = ShadowDialog.getLatestDialog();
        ImageView icon = (ImageView) MineKit.row(d.findViewById(R.id.recycler_view), 1, R.id.icon);
        // Row 1 of the sheet's list has a loaded picture.
        assertNotNull(icon.getDrawable());
        icon.performClick();
        // Picking a filter closes the sheet.
        assertFalse(d.isShowing());
    }
}
