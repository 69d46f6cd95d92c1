/*
 * Checks TaskInviteActivity, where a volunteer already on a task picks team mates and invites
 * them. open signs in as 1003 and stores "ct1" in state 3 joined by 1003. The tests tap rows of
 * rvInvite, submit with tv_submit, and read the "invited" array of the stored task.
 */
package com.lorromex.aijiyuan._activity._center._details._invite;

import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.row;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.signInAs;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class TaskInviteActivityTest extends AppTest {
    static TaskInviteActivity open() {
        signInAs("1003");
        task(3, "1003");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskInviteActivity.class).putExtra("taskID", "ct1");
        return Robolectric.buildActivity(TaskInviteActivity.class, i).setup().get();
    }

    /** A volunteer on the task picks a team mate and invites them. */
    @Test
    public void invitesMember() {
        TaskInviteActivity a = open();
        assertEquals("航空港生活", ((TextView) row(a.rvInvite, 0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the row itself, not the checkbox, toggles cb_invite. The test waits for the
        // row's checkbox to show as checked before it submits.
        row(a.rvInvite, 0).performClick();
        waitFor(() -> ((CheckBox) row(a.rvInvite, 0).findViewById(R.id.cb_invite)).isChecked());
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // Only the picked member's id is stored, as a JSON array of strings.
        assertEquals("[\"1002\"]", Store.find("centerTask", "taskId", "ct1").get("invited").toString());
    }

    /** Inviting nobody is refused, and no spinner is left over the screen. */
    @Test
    public void refusesEmptySelection() {
        TaskInviteActivity a = open();
        // Fetching row 0 ensures the list has loaded, so the refusal comes from the empty
        // selection and not from an empty list.
        row(a.rvInvite, 0);
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("最少需要有一位协同人员！", ShadowToast.getTextOfLatestToast());
        // The assertion holds when no dialog was created at all, and also when one exists but is
        // no longer showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
