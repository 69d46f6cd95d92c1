/*
 * Checks the podcast reply screen: it shows the parent comment at the top and posts a reply
 * through the comment dialog, which then lists the reply and raises the parent's reply count.
 */
package com.lorromex.aijiyuan._activity._podcast._comment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

public class PodcastCommentChildActivityTest extends AppTest {
    /** The reply screen shows the comment on top and posts a reply under it. */
    @Test
    public void repliesToComment() {
        JsonObject u = signIn();
        // Builds a comment by the signed-in user on programme pg1 and adds it to the backend
        // comment table.
        JsonObject c = new JsonObject();
        c.addProperty("target", "program");
        c.addProperty("objectId", "pg1");
        c.addProperty("referenceId", "0");
        c.addProperty("content", "第一条");
        c.addProperty("userName", Store.str(u, "nickName"));
        Store.add("comment", "commentId", c);
        // The same JSON becomes the CommentBean extra, so the screen gets the comment as it was
        // stored.
        CommentBean bean = new Gson().fromJson(c, CommentBean.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PodcastCommentChildActivity.class).putExtra("newsID", "pg1").putExtra("commentBean", bean);
        PodcastCommentChildActivity a = Robolectric.buildActivity(PodcastCommentChildActivity.class, i).setup().get();
        // Waits for position 0 to be bound; that row shows the parent comment's content.
        waitFor(() -> a.rvComment.findViewHolderForAdapterPosition(0) != null);
        assertEquals("第一条", ((TextView) a.rvComment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        // The comment button opens a DialogFragment tagged commentList; the one-element array lets
        // the lambda hand back what it finds.
        a.findViewById(R.id.tv_comment).performClick();
        DialogFragment[] f = new DialogFragment[1];
        waitFor(() -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commentList")) != null);
        DialogFragment input = f[0];
        ((EditText) input.getView().findViewById(R.id.et_comment)).setText("回复一下");
        input.getView().findViewById(R.id.tv_submit).performClick();
        // The reply list holds only the new reply.
        waitFor(() -> a.adapter.getData().size() == 1);
        assertEquals("回复一下", a.adapter.getItem(0).getContent());
        // replyNum is read back from c, the object added to the store, and counts 1.
        assertEquals(1, Store.num(c, "replyNum"));
    }
}
