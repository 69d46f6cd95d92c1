/*
 * Checks AnswerActivity, the quiz for activity ac2, and the AnswerResultActivity it leads to. open
 * signs in and waits until rvAnswer holds two items. answer idles the main looper, taps the option
 * at the given position and presses tvNext. The tests check the question number in tvSubject, the
 * stored "answerRecord", and the result screen's rate and points.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorromex.hangkonggang.R;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._community._activity._answer._result.AnswerResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Store;

public class AnswerActivityTest extends AppTest {
    private AnswerActivity open() {
        signIn();
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class, new Intent().putExtra("activityID", "ac2")).setup().get();
        waitFor(() -> a.rvAnswer.getAdapter().getItemCount() == 2);
        return a;
    }

    /**
     * Idling first lets rvAnswer lay out its children, so getChildAt(option) returns a row. option
     * is a position in the shown list.
     */
    private void answer(AnswerActivity a, int option) {
        shadowOf(Looper.getMainLooper()).idle();
        MineKit.click(a.rvAnswer.getChildAt(option));
        MineKit.click(a.tvNext);
    }

    /** The user answers both questions, the answers are stored and the result screen shows the score. */
    @Test
    public void answersAllAndSeesTheResult() {
        AnswerActivity a = open();
        HomePage.clearStarted();
        answer(a, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After question 1 is answered, the next button carries the submit label and tvSubject
        // moves on to question 2.
        assertEquals("提交", a.tvNext.getText().toString());
        assertTrue(a.tvSubject.getText().toString().startsWith("2."));
        answer(a, 0);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = HomePage.started()) != null);
        // A single record holds both counts: 2 right out of 2.
        JsonObject rec = Store.all("answerRecord").get(0);
        assertEquals(2, Store.num(rec, "rightNum"));
        assertEquals(2, Store.num(rec, "totalNum"));
        assertEquals(AnswerResultActivity.class.getName(), next[0].getComponent().getClassName());
        AnswerResultActivity r = Robolectric.buildActivity(AnswerResultActivity.class, next[0]).setup().get();
        TextView rate = r.findViewById(R.id.tv_rate);
        waitFor(() -> rate.getText().length() > 0);
        // 2 right out of 2 is shown as 100.0%, a percentage with one decimal.
        assertEquals("100.0%", rate.getText().toString());
        assertEquals("+4积分", ((TextView) r.findViewById(R.id.tv_integral)).getText().toString());
    }

    /** Next, tapped before the questions have loaded, sends nothing. */
    @Test
    public void nextBeforeLoadSendsNothing() {
        signIn();
        // "gone" matches no activity, so no question loads and tapping tvNext stores no record.
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class, new Intent().putExtra("activityID", "gone")).setup().get();
        MineKit.click(a.tvNext);
        assertTrue(Store.all("answerRecord").isEmpty());
    }

    /** A wrong answer shows the mistake dialog for 3 s and counts as wrong; a second submit is refused. */
    @Test
    public void wrongAnswerShowsMistakeAndResubmitFails() {
        AnswerActivity a = open();
        // Option 1 on question 1 is wrong. The mistake dialog shows, and the subject stays on
        // question 1.
        answer(a, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(a.tvSubject.getText().toString().startsWith("1."));
        // The quiz moves on to question 2 only after 3 seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.tvSubject.getText().toString().startsWith("2."));
        answer(a, 0);
        waitFor(() -> !Store.all("answerRecord").isEmpty());
        // Option 0 on question 2 is right, so 1 right answer is stored.
        assertEquals(1, Store.num(Store.all("answerRecord").get(0), "rightNum"));
        // The same user runs the same quiz again while the first record is still in Store, and
        // this second submit is refused with the already-answered toast.
        AnswerActivity again = open();
        answer(again, 0);
        shadowOf(Looper.getMainLooper()).idle();
        answer(again, 0);
        waitFor(() -> "已参与过答题".equals(MineKit.toast()));
    }
}
