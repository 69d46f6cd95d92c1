/*
 * Walks CenterDetailsActivity through the actions its single submit button offers, which depend on
 * who is signed in and on the stored task state. open starts the screen for task "ct1" and waits
 * for its loaded detail. submitReason drives the reason dialog that the return and withdraw
 * actions share, and waitButton waits for the label that follows each action. Each test ends by
 * reading the "ct1" record back from Store to check the new taskState and the message saved with
 * it.
 */
package com.lorromex.aijiyuan._activity._center._details;

import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.signInAs;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._center._details._comment.TaskCommentActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class CenterDetailsActivityTest extends AppTest {
    /**
     * The extra key is "taskID" with capitals, while TaskCommentActivity reads "taskId". Waiting
     * for taskDetail keeps tests from reading views before they are filled.
     * PublishTaskProcessActivityTest also uses this method as its way into the process upload.
     */
    public static CenterDetailsActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CenterDetailsActivity.class).putExtra("taskID", "ct1");
        CenterDetailsActivity a = Robolectric.buildActivity(CenterDetailsActivity.class, i).setup().get();
        waitFor(() -> a.taskDetail != null);
        return a;
    }

    /**
     * Relies on tvSubmit opening a dialog at once, so that getLatestDialog returns it. The reason
     * is typed into et_reason and confirmed with tv_sure.
     */
    static void submitReason(CenterDetailsActivity a, String reason) {
        a.tvSubmit.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_reason)).setText(reason);
        d.findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Polls the submit label, since each action ends by relabelling tvSubmit and the test must not
     * assert before that.
     */
    static void waitButton(CenterDetailsActivity a, String label) {
        waitFor(() -> label.equals(a.tvSubmit.getText().toString()));
    }

    /** A volunteer views a task, claims it, then returns it with a reason. */
    @Test
    public void claimsAndReturnsTask() {
        signInAs("1003");
        CenterDetailsActivity a = open();
        assertEquals("社区环境清扫", a.tvTaskName.getText().toString());
        assertEquals("周末清扫社区公共区域", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        // rbTaskComment stays hidden for a volunteer viewing an open task they have not joined.
        assertEquals(View.GONE, a.rbTaskComment.getVisibility());
        assertEquals("认领需求", a.tvSubmit.getText().toString());
        a.tvSubmit.performClick();
        waitButton(a, "退回需求");
        assertEquals("参与成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1人已加入", a.tvJoin.getText().toString());
        assertEquals(View.VISIBLE, a.tvInvite.getVisibility());
        // A reason of a single space is refused, so blanks are trimmed before the check, and the
        // dialog is left open.
        submitReason(a, " ");
        assertEquals("请填写原因！", ShadowToast.getTextOfLatestToast());
        // The refused dialog is closed through iv_close, so only the second, valid dialog is left
        // on screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        submitReason(a, "临时有事");
        waitButton(a, "认领需求");
        JsonObject t = Store.find("centerTask", "taskId", "ct1");
        // Returning puts the task back to state 2 and stores the reason as backMsg, matching the
        // button's return to the claim label.
        assertEquals(2, Store.num(t, "taskState"));
        assertEquals("临时有事", Store.str(t, "backMsg"));
    }

    /** The publisher completes a task in progress, which opens the rating screen; then the button offers rating. */
    @Test
    public void publisherCompletesTask() {
        signInAs("1001");
        // The task is in state 3 with volunteer 1003 joined. Signed in as 1001, the publisher, the
        // user sees the button offer completion instead of a claim.
        task(3, "1003");
        CenterDetailsActivity a = open();
        assertEquals("需求完成", a.tvSubmit.getText().toString());
        a.tvSubmit.performClick();
        waitButton(a, "去评价");
        // Completion both starts TaskCommentActivity and moves the task to state 4, which is the
        // state TaskCommentActivityTest starts from.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, Store.num(Store.find("centerTask", "taskId", "ct1"), "taskState"));
    }

    /** The publisher withdraws an open task with a reason, and the screen closes. */
    @Test
    public void publisherWithdrawsTask() {
        signInAs("1001");
        CenterDetailsActivity a = open();
        assertEquals("撤回需求", a.tvSubmit.getText().toString());
        submitReason(a, "不需要了");
        // Withdrawing closes the screen, so the test waits on isFinishing rather than on a label.
        // The task ends in state 5 with the reason stored as undoMsg.
        waitFor(a::isFinishing);
        assertEquals("已撤回！", ShadowToast.getTextOfLatestToast());
        assertEquals(5, Store.num(Store.find("centerTask", "taskId", "ct1"), "taskState"));
        assertTrue(Store.str(Store.find("centerTask", "taskId", "ct1"), "undoMsg").equals("不需要了"));
    }
}
