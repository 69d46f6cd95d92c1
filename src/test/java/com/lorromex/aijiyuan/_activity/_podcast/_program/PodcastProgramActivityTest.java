/*
 * Robolectric tests of the podcast programme list screen. open builds the activity for podcast
 * "pc1" and waits for its programmes. row scrolls the RecyclerView and returns a bound row, and
 * text reads one TextView from it. openRow is public so other tests can get the intent that a row
 * tap starts. The tests read the header and a numbered row, check that the store's view count
 * rose, follow a row tap to the details screen, and drive the overlay-permission dialog after an
 * EventBus "podcast" post.
 */
package com.lorromex.aijiyuan._activity._podcast._program;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._podcast._details.PodcastDetailsActivity;
import com.lorromex.hangkonggang.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class PodcastProgramActivityTest extends AppTest {
    static PodcastProgramActivity open() {
        // The podcastId extra "pc1" selects the podcast, and every later assert depends on its
        // data.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PodcastProgramActivity.class).putExtra("podcastId", "pc1");
        PodcastProgramActivity a = Robolectric.buildActivity(PodcastProgramActivity.class, i).setup().get();
        // setup() runs the activity through resume, but the list fills afterwards. The waitFor
        // condition is that the adapter holds exactly two items, so any other count never
        // satisfies it.
        waitFor(() -> a.adapter.getData().size() == 2);
        return a;
    }

    /** The intent the list starts for the programme in row pos. */
    public static Intent openRow(int pos) {
        PodcastProgramActivity a = open();
        // performClick on the item view fires the adapter's row listener. getNextStartedActivity
        // then returns the intent that listener started, or null if nothing was started.
        row(a, pos).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static View row(PodcastProgramActivity a, int pos) {
        // scrollToPosition alone does not bind a holder, and findViewHolderForAdapterPosition
        // returns null until layout runs. That is why the wait comes before the holder is
        // dereferenced.
        a.recyclerView.scrollToPosition(pos);
        waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(pos) != null);
        return a.recyclerView.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(PodcastProgramActivity a, int pos, int id) {
        return ((TextView) row(a, pos).findViewById(id)).getText().toString();
    }

    /** A podcast shows its header and numbered programmes; a row opens the programme. */
    @Test
    public void listsProgrammesAndOpensOne() {
        PodcastProgramActivity a = open();
        // Position 0 is the header carrying the podcast title, so programme rows start at 1.
        // Position 2 is therefore the second programme, whose order reads "2".
        assertEquals("港区故事", text(a, 0, R.id.tv_title));
        // One open of the screen leaves viewNum at 1 in the store record.
        assertEquals(1, Store.num(Store.find("podcast", "podcastId", "pc1"), "viewNum"));
        assertEquals("2", text(a, 2, R.id.ctv_order));
        assertEquals("第二期：远方", text(a, 2, R.id.ctv_name));
        row(a, 2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PodcastDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pg2", next.getStringExtra("programId"));
        // The serialized programBean extra carries the podcast together with the programme.
        assertEquals("港区故事", ((PodcastProgramInfo) next.getSerializableExtra("programBean")).getPodcast().getPodcastName());
    }

    /** The "podcast" event asks for the overlay permission and leads to its settings page. */
    @Test
    public void podcastEventAsksForOverlayPermission() {
        PodcastProgramActivity a = open();
        // Posting the plain string "podcast" on the default EventBus is what brings up the
        // AlertDialog read on the next line.
        EventBus.getDefault().post("podcast");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the intent it found, because a lambda may
        // only capture effectively final locals. getNextStartedActivityForResult consumes the
        // intent, so it has to be kept from the call that returned non-null.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next[0].intent.getAction());
    }
}
