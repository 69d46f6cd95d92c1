/*
 * Tests the music picker, which hands a chosen track to listeners as a `MusicItem` on the default
 * EventBus. This class subscribes for the span of each test. The first test deletes the cached
 * file so the first use must download (success toast, non-empty file) and the second use hands the
 * track on at once and closes. The second test points the track at a missing file and expects the
 * error toast and no hand-off.
 */
package com.lorromex.aijiyuan._activity._video._music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Store;
import music.MusicItem;

public class ChooseMusicActivityTest extends AppTest {
    /**
     * Last track handed on; null means none was.
     */
    MusicItem chosen;

    @Subscribe
    public void on(MusicItem m) {
        chosen = m;
    }

    @Before
    public void listen() {
        // The default bus lives for the whole process, so this test object must be registered
        // before a tap can deliver to it.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Without unregistering, this object would stay on the shared bus and catch events from
        // later tests.
        EventBus.getDefault().unregister(this);
    }

    /** A track is downloaded when first used ("下载成功") and handed on with its file; once on disk, "use" hands it on and closes. */
    @Test
    public void downloadsAndUsesTrack() {
        ChooseMusicActivity a = Robolectric.buildActivity(ChooseMusicActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 1);
        // Removing the cached copy makes the next tap download instead of reusing a file from an
        // earlier run.
        new File(utils.FileUtil.getDownloadDir(), "m1.mp3").delete();
        a.rvMusic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        // The download is asynchronous, so the hand-off is waited for.
        waitFor(() -> chosen != null);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(chosen.getMusicPath()).length() > 0);
        // Cleared so the next check sees only the second tap's event.
        chosen = null;
        a.rvMusic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        // No wait is needed: with the file on disk, the tap hands the track on during the click.
        assertEquals("m1", chosen.getMusicId());
        assertTrue(a.isFinishing());
    }

    /** A track that cannot be downloaded shows "下载出错" and is not handed on. */
    @Test
    public void failedDownloadShowsError() {
        // Changed before the screen loads its list, so the track it shows points at a file the
        // server does not have.
        Store.find("music", "musicId", "m1").addProperty("musicUrl", backend.Server.base() + "upload/none.mp3");
        ChooseMusicActivity a = Robolectric.buildActivity(ChooseMusicActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 1);
        new File(utils.FileUtil.getDownloadDir(), "m1.mp3").delete();
        a.rvMusic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        waitFor(() -> "下载出错".equals(ShadowToast.getTextOfLatestToast()));
        // The failed download handed nothing on.
        assertEquals(null, chosen);
    }
}
