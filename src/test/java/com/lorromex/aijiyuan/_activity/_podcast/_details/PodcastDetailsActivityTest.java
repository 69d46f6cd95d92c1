/*
 * Opens a podcast programme as the programme list does and checks playing, moving to the next
 * programme, commenting, replying, deleting and the login gate for guests. open registers 60
 * seconds of media for the seed upload URL, builds the screen from PodcastProgramActivityTest's
 * row intent, and waits for the programme detail and its header row. name and say read the
 * header's programme name and post a comment through the commentList dialog.
 */
package com.lorromex.aijiyuan._activity._podcast._details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._podcast._comment.PodcastCommentChildActivity;
import com.lorromex.aijiyuan._activity._podcast._program.PodcastProgramActivityTest;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.utils.player.AudioPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import backend.Server;
import backend.Store;

public class PodcastDetailsActivityTest extends AppTest {
    /** Opens the first programme the way the programme list does. */
    public static PodcastDetailsActivity open() {
        // Registers a 60-second media entry for the seed upload URL, so the shadow player can
        // prepare it and report a 01:00 length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Server.base() + "upload/seed.png"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent i = PodcastProgramActivityTest.openRow(1);
        PodcastDetailsActivity a = Robolectric.buildActivity(PodcastDetailsActivity.class, i).setup().get();
        // Waits for both the loaded programme detail and the bound header row at position 0.
        waitFor(() -> a.programDetail != null && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    /**
     * Reads the programme name from the header row at position 0.
     */
    static String name(PodcastDetailsActivity a) {
        return ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_program_name)).getText().toString();
    }

    static void say(PodcastDetailsActivity a, String text) {
        a.findViewById(R.id.tv_comment).performClick();
        DialogFragment[] f = new DialogFragment[1];
        waitFor(() -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commentList")) != null);
        ((EditText) f[0].getView().findViewById(R.id.et_comment)).setText(text);
        f[0].getView().findViewById(R.id.tv_submit).performClick();
        // Waits for exactly one comment, so say works only on a programme that had no comments
        // before.
        waitFor(() -> a.adapter.getData().size() == 1);
    }

    /** After next, a comment goes to the programme shown and appears under it. */
    @Test
    public void commentsOnTheNextProgramme() {
        signIn();
        PodcastDetailsActivity a = open();
        // The header's next button loads the second programme in place.
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_next).performClick();
        waitFor(() -> "第二期：远方".equals(name(a)));
        say(a, "远方好听");
        // The comment is stored against pg2, the programme shown, not pg1.
        assertEquals("pg2", Store.str(Store.find("comment", "content", "远方好听"), "objectId"));
    }

    /** A programme plays in the audio player and, played to its end, still shows its length; next switches to the following programme. */
    @Test
    public void playsProgrammeAndGoesToNext() {
        PodcastDetailsActivity a = open();
        assertEquals("第一期：启航", name(a));
        waitFor(() -> AudioPlayer.getInstance(a).isPlaying());
        // The 60000 ms duration shows as 01:00.
        assertEquals("01:00", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total_time)).getText().toString());
        // Moves the main looper 61 seconds ahead, past the end of the 60-second track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // At the end the current time shows 01:00, and the total still shows 01:00.
        assertEquals("01:00", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_current_time)).getText().toString());
        assertEquals("01:00", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total_time)).getText().toString());
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_next).performClick();
        waitFor(() -> "第二期：远方".equals(name(a)));
        // Opening pg2 through next raises its viewNum to 1.
        assertEquals(1, Store.num(Store.find("program", "programId", "pg2"), "viewNum"));
    }

    /** A signed-in user comments, opens the replies of the comment and deletes it. */
    @Test
    public void commentsRepliesAndDeletes() {
        signIn();
        PodcastDetailsActivity a = open();
        say(a, "好听");
        // The new comment is stored against pg1.
        assertEquals("好听", Store.str(Store.find("comment", "objectId", "pg1"), "content"));
        // Comments start at position 1, under the header; scrolling binds that row before it is
        // read.
        a.recyclerView.scrollToPosition(1);
        waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(1) != null);
        View row = a.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.tv_reply).performClick();
        Intent reply = shadowOf(a).getNextStartedActivity();
        assertEquals(PodcastCommentChildActivity.class.getName(), reply.getComponent().getClassName());
        // Delete first asks for confirmation in an AlertDialog; only the positive button removes
        // the comment.
        row.findViewById(R.id.tv_delete).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除评论？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.adapter.getData().isEmpty());
        // Removing the comment empties both the list and the store's pg1 comments.
        assertTrue(Store.where("comment", "objectId", "pg1").isEmpty());
    }

    /** Commenting without signing in opens the login screen. */
    @Test
    public void commentNeedsLogin() {
        // No signIn here, so the comment button starts LoginActivity instead of opening the
        // dialog.
        PodcastDetailsActivity a = open();
        a.findViewById(R.id.tv_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
