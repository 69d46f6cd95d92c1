/*
 * Checks TaskCommentActivity, where a publisher rates each volunteer of a finished task and adds
 * one remark. open signs in as publisher 1001, stores "ct1" in state 4 joined by 1003, and waits
 * for reasonInput. The tests then submit and read taskState and the joinList scores back from
 * Store.
 */
package com.lorromex.aijiyuan._activity._center._details._comment;

import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.row;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.signInAs;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.task;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class TaskCommentActivityTest extends AppTest {
    static TaskCommentActivity open() {
        signInAs("1001");
        task(4, "1003");
        // This screen reads the task id from "taskId", not "taskID", and is also given "state" 1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskCommentActivity.class).putExtra("taskId", "ct1").putExtra("state", 1);
        TaskCommentActivity a = Robolectric.buildActivity(TaskCommentActivity.class, i).setup().get();
        waitFor(() -> a.reasonInput != null);
        return a;
    }

    /** The publisher rates each volunteer and writes a remark. */
    @Test
    public void ratesVolunteers() {
        TaskCommentActivity a = open();
        ((RatingBar) row(a.recyclerView, 1).findViewById(R.id.ratingBar)).setRating(4);
        a.reasonInput.setText("很认真");
        a.tvSubmit.performClick();
        waitFor(a::isFinishing);
        assertEquals("已评价", ShadowToast.getTextOfLatestToast());
        JsonObject t = Store.find("centerTask", "taskId", "ct1");
        // A successful rating moves the task from state 4 to state 6 and closes the screen.
        assertEquals(6, Store.num(t, "taskState"));
        assertEquals(4, Store.num(t.getAsJsonArray("joinList").get(0).getAsJsonObject(), "score"));
    }

    /** A submit before the volunteers have loaded asks for a remark. */
    @Test
    public void refusesSubmitBeforeLoad() {
        signInAs("1001");
        // "gone" matches no stored task, so no volunteers load. With reasonInput left empty, the
        // remark check refuses the submit first.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskCommentActivity.class).putExtra("taskId", "gone").putExtra("state", 1);
        TaskCommentActivity a = Robolectric.buildActivity(TaskCommentActivity.class, i).setup().get();
        a.tvSubmit.performClick();
        assertEquals("请评价", ShadowToast.getTextOfLatestToast());
    }

    /** A blank remark or an unrated volunteer stops the submit with a message. */
    @Test
    public void refusesBlankRemarkAndMissingScore() {
        TaskCommentActivity a = open();
        a.reasonInput.setText("  ");
        a.tvSubmit.performClick();
        assertEquals("请评价", ShadowToast.getTextOfLatestToast());
        // Idling the main looper lets the first toast be handled before the next click, so the
        // second assertion reads a fresh toast.
        idleMainLooper();
        a.reasonInput.setText("很认真");
        a.tvSubmit.performClick();
        // The remark now passes, and the refusal names the unrated volunteer. The unchanged state
        // 4 shows that nothing was written.
        assertEquals("请对测试用户打分", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Store.num(Store.find("centerTask", "taskId", "ct1"), "taskState"));
    }
}
