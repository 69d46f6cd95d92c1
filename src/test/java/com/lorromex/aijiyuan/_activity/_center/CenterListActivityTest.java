/*
 * Drives CenterListActivity under Robolectric and checks the rows it shows for two list actions.
 * open builds the activity with an "action" extra, waits until its RecyclerView can be found and
 * returns it. Each test first signs in and shapes the stored "centerTask" records, then reads rows
 * through the shared row and text helpers.
 */
package com.lorromex.aijiyuan._activity._center;

import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.row;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.signInAs;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class CenterListActivityTest extends AppTest {
    /**
     * action goes straight into the "action" intent extra. The tests use 3 for the tasks the
     * volunteer joined and 4 for the list that holds the signed-in user's rejected task.
     */
    static RecyclerView open(int action) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CenterListActivity.class).putExtra("action", action);
        CenterListActivity a = Robolectric.buildActivity(CenterListActivity.class, i).setup().get();
        waitFor(() -> a.findViewById(R.id.recyclerView) != null);
        return a.findViewById(R.id.recyclerView);
    }

    /** "joined by me" lists only the tasks the volunteer takes part in, with their state. */
    @Test
    public void listsJoinedTasks() {
        signInAs("1003");
        // The copy is taken from the state-2 record, then given its own id and name. That makes it
        // a second task that 1003 has not joined, so it must stay out of the list.
        JsonObject other = CenterActivityTest.task(2).deepCopy();
        other.addProperty("taskId", "ct2");
        other.addProperty("taskName", "另一个需求");
        Store.add("centerTask", "taskId", other);
        CenterActivityTest.task(3, "1003");
        RecyclerView list = open(3);
        View row = row(list, 0);
        assertEquals("社区环境清扫", text(row, R.id.tv_title));
        assertEquals("进行中", text(row, R.id.tv_join));
        // The count of 1 proves the copy ct2 was filtered out, and not merely placed below the
        // joined task.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A rejected task of my own shows its reason and does not open. */
    @Test
    public void rejectedTaskShowsReason() {
        signInAs("1001");
        // The reason is set on the object that task(7) returned after storing it, so the test
        // depends on that object being the stored record itself.
        JsonObject t = CenterActivityTest.task(7);
        t.addProperty("nopassMsg", "信息不全");
        View row = row(open(4), 0);
        // Tapping a rejected row only shows a toast and does not open the task. The reason is
        // reached through the row's tv_reason view, whose click opens a dialog with it.
        row.performClick();
        assertEquals("已驳回", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tv_reason).performClick();
        assertEquals("信息不全", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());
    }
}
