/*
 * Exercises the screen that checks a clip's length before publishing. The `mp4` helper writes real
 * AAC-only MP4 files of a chosen length, and other test classes reuse it too. The first test
 * checks three things: a 12 s clip goes on unchanged, a 70 s clip is cut while a loading dialog
 * shows, and the cut length is measured with `VideoCutter.duration`. The second test checks that a
 * 5 s clip is refused with a toast and nothing is started.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._camera._publish.PublishVideoActivity;

import org.junit.Test;
import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.AACTrackImpl;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class CutVideoActivityTest extends AppTest {
    /** Writes an MP4 of about the given length: one AAC track of silent 44.1 kHz frames. */
    public static String mp4(int seconds) throws Exception {
        // Frames of 1024 samples are rounded up so the clip is never shorter than asked. For
        // example, 12 s gives (529200 + 1023) / 1024 = 517 frames, about 12.004 s. Each frame
        // takes `len` = 9 bytes.
        int frames = (seconds * 44100 + 1023) / 1024, len = 9;
        // The capacity is exact because every loop pass puts exactly `len` bytes.
        ByteBuffer adts = ByteBuffer.allocate(frames * len);
        for (int i = 0; i < frames; i++)
            adts.put(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, (byte) (len >> 3), (byte) ((len & 7) << 5 | 0x1F), (byte) 0xFC, 0, 0});
        // Without the flip, the position would sit at the end and the data source would see no
        // bytes to read.
        adts.flip();
        Movie m = new Movie();
        m.addTrack(new AACTrackImpl(new MemoryDataSourceImpl(adts)));
        File f = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The stream is closed by try-with-resources after the whole container is written, so
            // the returned path is complete on disk.
            new DefaultMp4Builder().build(m).writeContainer(out.getChannel());
        }
        return f.getPath();
    }

    /**
     * `setup()` drives the activity through create, start and resume, so its views already show
     * the duration when this returns.
     */
    private CutVideoActivity open(String path) {
        return Robolectric.buildActivity(CutVideoActivity.class, new Intent().putExtra("videoPath", path)).setup().get();
    }

    /** A video within 10-60 s goes to publishing as it is; a longer one is cut to its first 60 s while the loading shows. */
    @Test
    public void passesOrCutsTheVideo() throws Exception {
        String ok = mp4(12);
        CutVideoActivity a = open(ok);
        // The 12 s clip is shown as minutes:seconds.
        assertEquals("00:12", a.tvDuration.getText().toString());
        a.findViewById(com.lorromex.hangkonggang.R.id.tv_over).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PublishVideoActivity.class.getName(), next.getComponent().getClassName());
        // The same path is handed on, which shows that no cut file was made for a clip inside the
        // allowed range.
        assertEquals(ok, next.getStringExtra("videoPath"));
        String longer = mp4(70);
        CutVideoActivity b = open(longer);
        // A 70 s clip, 3015 frames by the helper's rounding, starts with a selection range of the
        // first minute.
        assertEquals("00:00-01:00", b.tvRange.getText().toString());
        b.findViewById(com.lorromex.hangkonggang.R.id.tv_over).performClick();
        // The dialog is checked right after the click, before the cut finishes, so the cut runs
        // off this call.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // `peekNextStartedActivity` does not consume the intent, so `getNextStartedActivity` below
        // still returns it.
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String cut = shadowOf(b).getNextStartedActivity().getStringExtra("videoPath");
        assertNotEquals(longer, cut);
        long d = VideoCutter.duration(cut);
        // Duration is in milliseconds. The band allows some difference from exactly 60000, since
        // one 1024-sample frame at 44.1 kHz is about 23 ms.
        assertTrue(d > 59000 && d <= 60100);
    }

    /** A video shorter than 10 s is refused. */
    @Test
    public void refusesShortVideo() throws Exception {
        CutVideoActivity a = open(mp4(5));
        a.findViewById(com.lorromex.hangkonggang.R.id.tv_over).performClick();
        assertEquals("视频时长不可小于10s", ShadowToast.getTextOfLatestToast());
        // Null means the refusal started no activity at all.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
