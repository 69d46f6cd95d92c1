/*
 * Tests of the points task list. Each test signs in, opens TaskActivity and waits for all ten
 * tasks. It then finds a task by its mark string and fires the adapter's child-click listener for
 * it. The sign-in task leads to a web page. The article task depends on the user's vType: it opens
 * publishing when allowed and a certification prompt when not.
 */
package com.lorromex.aijiyuan._activity._shop._task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TaskActivityTest extends AppTest {
    /** The task list shows the user's points and progress; the sign-in task opens the sign-in page. */
    @Test
    public void showsPointsAndOpensSignInPage() {
        signIn();
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // All ten tasks must load before the mark search, which would otherwise run past the data.
        waitFor(() -> a.taskAdapter.getData().size() == 10);
        assertEquals("500积分", ((TextView) a.findViewById(R.id.tv_points)).getText().toString());
        int i = 0;
        while (!"signin".equals(a.taskAdapter.getItem(i).getMark())) i++;
        // The adapter position is one more than the data index, because the RecyclerView has one
        // extra row ahead of the task data.
        TextView row = a.recyclerView.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.tv_title);
        // The title ends with the progress as done/target, here 0 of 1.
        assertEquals("签到得积分/每日签到(0/1)", row.getText().toString());
        a.taskAdapter.getOnItemChildClickListener().onItemChildClick(a.taskAdapter, null, i);
        // A one-slot array lets the lambda keep the Intent it polls, since a captured local must
        // be effectively final.
        Intent[] next = new Intent[1];
        // The start follows an asynchronous check, so the queue is polled; the assignment keeps
        // the first non-null Intent.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url").endsWith("api/page/signInPage"));
    }

    /** The article task asks for the publishing permission: granted opens publishing, refused offers the 大V certification. */
    @Test
    public void articleTaskChecksPermission() {
        JsonObject me = signIn();
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitFor(() -> a.taskAdapter.getData().size() == 10);
        int i = 0;
        while (!"article".equals(a.taskAdapter.getItem(i).getMark())) i++;
        a.taskAdapter.getOnItemChildClickListener().onItemChildClick(a.taskAdapter, null, i);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PublishTextActivity.class.getName(), next[0].getComponent().getClassName());
        // Setting vType to 0 on the user removes the permission, so the same click now shows a
        // dialog instead.
        me.addProperty("vType", 0);
        a.taskAdapter.getOnItemChildClickListener().onItemChildClick(a.taskAdapter, null, i);
        // Waits for a dialog that is both present and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("暂无权限，\n去进行大V认证？", msg.getText().toString());
    }
}
