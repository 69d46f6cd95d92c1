/*
 * Robolectric tests of the podcast category screen. open starts it with a category id and the
 * fixed name "人文". One test waits for the first row, checks its title and follows a tap to the
 * programme list for "pc1". The other test opens an unknown id and waits for the server's error
 * toast.
 */
package com.lorromex.aijiyuan._activity._podcast._type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._podcast._program.PodcastProgramActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PodcastTypeActivityTest extends AppTest {
    static PodcastTypeActivity open(String typeId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PodcastTypeActivity.class).putExtra("typeId", typeId).putExtra("typeName", "人文");
        // There is no wait here because the two callers wait on different conditions: one waits
        // for a bound row, the other for a toast.
        return Robolectric.buildActivity(PodcastTypeActivity.class, i).setup().get();
    }

    /** A category lists its podcasts; a row opens the podcast's programmes. */
    @Test
    public void listsCategoryAndOpensPodcast() {
        PodcastTypeActivity a = open("pt1");
        waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("港区故事", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PodcastProgramActivity.class.getName(), next.getComponent().getClassName());
        // The podcast id travels to the programme list under the key podcastId, the same extra
        // PodcastProgramActivityTest.open supplies.
        assertEquals("pc1", next.getStringExtra("podcastId"));
    }

    /** A failed load shows the server's message. */
    @Test
    public void unknownCategoryShowsMessage() {
        open("nope");
        // Only the latest toast counts. The wait ends once its text equals the message sent back
        // for the missing category.
        waitFor(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}
