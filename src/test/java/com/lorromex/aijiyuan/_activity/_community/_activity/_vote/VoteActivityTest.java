/*
 * Drives the vote screen through Robolectric against the in-process backend Store. A signed-in
 * user opens activity ac1, votes, goes through the captcha dialog, meets an ended vote, and opens
 * an activity that does not exist. The open helper signs in, then polls the fragment manager until
 * the VoteFragment exists and its adapter holds both seeded candidates, so each test starts from
 * loaded data. Tests that change the seeded activity record do so before calling open, so the
 * screen loads the changed record.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._community._activity._vote._detail.VoteDetailActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Dialog;
import android.widget.EditText;

import com.lorromex.aijiyuan.HomePage;

import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class VoteActivityTest extends AppTest {
    private VoteFragment open() {
        signIn();
        VoteActivity a = Robolectric.buildActivity(VoteActivity.class, new Intent().putExtra("activityID", "ac1")).setup().get();
        // A one-element array lets the lambda hand back the fragment it finds, since a lambda can
        // only capture effectively final locals.
        VoteFragment[] f = new VoteFragment[1];
        waitFor(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof VoteFragment) f[0] = (VoteFragment) x;
            // Two is the seeded candidate count; waiting for it keeps later taps from hitting an
            // empty list.
            return f[0] != null && f[0].adapter.getData().size() == 2;
        });
        return f[0];
    }

    private static TextView voteButton(VoteFragment f) {
        RecyclerView rv = f.rvVote;
        // A RecyclerView in a Robolectric test gets no real layout pass, so it is measured and
        // laid out into a fixed 1000 by 2000 box to create its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_vote);
    }

    private static void tapVote(VoteFragment f) {
        MineKit.click(voteButton(f));
    }

    /**
     * Fills the code field of the most recently shown dialog and presses confirm, so it must run
     * after a tap has opened the captcha dialog.
     */
    private static void captcha(String code) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_auth_code)).setText(code);
        MineKit.click(d.findViewById(R.id.tv_confirm));
    }

    /** The user votes for a candidate; the vote is counted, the button turns to voted, a second vote is refused. */
    @Test
    public void votesForACandidate() {
        VoteFragment f = open();
        tapVote(f);
        waitFor(() -> "投票成功！".equals(MineKit.toast()));
        assertEquals(1, Store.num(Store.find("vote", "voteId", "vo1"), "voteNum"));
        // getIsVote of 1 marks the list item as voted, which is what the button reads.
        assertEquals(1, f.adapter.getItem(0).getIsVote());
        tapVote(f);
        waitFor(() -> "已投票".equals(MineKit.toast()));
        // The stored count is still 1 after the second tap, so the refusal adds no vote.
        assertEquals(1, Store.num(Store.find("vote", "voteId", "vo1"), "voteNum"));
    }

    /** Captcha mode refuses an empty or wrong code and takes the drawn one. */
    @Test
    public void captchaModeChecksTheCode() {
        // Setting voteModel to 2 before open makes the screen load the activity in captcha mode.
        Store.find("activity", "activityId", "ac1").addProperty("voteModel", 2);
        VoteFragment f = open();
        tapVote(f);
        // An empty code is refused at once, so the toast is read without waiting.
        captcha("");
        assertEquals("请输入图形验证码！", MineKit.toast());
        waitFor(() -> Store.captcha("1001vo1") != null); // the picture the dialog loaded
        // Prefixing x makes the entry differ from the drawn code, so it must be rejected.
        captcha("x" + Store.captcha("1001vo1"));
        waitFor(() -> "图形验证码错误".equals(MineKit.toast()));
        // The stored captcha object is kept so the next wait can tell, by reference, when a new
        // dialog has drawn a fresh picture.
        Object shown = Store.find("captcha", "key", "1001vo1");
        tapVote(f);
        waitFor(() -> Store.find("captcha", "key", "1001vo1") != shown); // the new dialog's picture
        // Only the freshly drawn code is accepted.
        captcha(Store.captcha("1001vo1"));
        waitFor(() -> "投票成功！".equals(MineKit.toast()));
    }

    /** A candidate's detail page of an ended vote shows it ended and takes no vote. */
    /** An activity that is gone shows the server's message; its intro and share buttons then open nothing. */
    @Test
    public void missingActivityOpensNothing() {
        // The id gone is not in the store, so loading answers with the not-found message.
        VoteActivity a = Robolectric.buildActivity(VoteActivity.class, new Intent().putExtra("activityID", "gone")).setup().get();
        waitFor(() -> "内容不存在或已删除".equals(MineKit.toast()));
        MineKit.click(a.findViewById(R.id.tv_detail));
        MineKit.click(a.findViewById(R.id.iv_right));
        // Neither tap started an activity, so nothing is queued.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * The end time lies in the past, so the list button reads 已结束. Starts are cleared first so
     * that started() returns only the intent of the item click.
     */
    @Test
    public void endedVoteDetailTakesNoVote() {
        Store.find("activity", "activityId", "ac1").addProperty("endTime", "2020-01-01 00:00:00");
        VoteFragment f = open();
        assertEquals("已结束", voteButton(f).getText().toString());
        HomePage.clearStarted();
        // The item click listener is called directly with position 0, the first candidate.
        f.adapter.getOnItemClickListener().onItemClick(f.adapter, null, 0);
        // Robolectric does not launch started activities itself, so the detail screen is built
        // from the captured intent.
        VoteDetailActivity d = Robolectric.buildActivity(VoteDetailActivity.class, HomePage.started()).setup().get();
        TextView b = d.findViewById(R.id.tv_vote);
        assertEquals("投票已结束", b.getText().toString());
        assertFalse(b.isClickable());
    }
}
