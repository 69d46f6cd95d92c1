/*
 * Follows a reply thread. From the article detail, the first comment's reply link starts the reply
 * screen, which is built from that started intent. The reader posts a reply through the shared
 * comment dialog and then deletes it after confirming. The store must link the reply to comment c1
 * and drop it on delete. idView is reused by other tests to supply the clicked view for listener
 * calls.
 */
package com.lorromex.aijiyuan._activity._news._comment;

import static com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivityTest.click;
import static com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivityTest.submitComment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class NewsCommentChildActivityTest extends AppTest {
    /** A view with the id of a row's child, as the adapter passes it to its child click listener. */
    public static View idView(int id) {
        // Only the id matters to listeners that branch on the clicked view's id; the view is never
        // attached to a layout.
        View v = new View(RuntimeEnvironment.getApplication());
        v.setId(id);
        return v;
    }

    /** From a comment's reply link, the reader replies and then deletes the reply. */
    @Test
    public void repliesToCommentAndDeletesReply() {
        signIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("newsID", "a1");
        NewsDetailsActivity d = Robolectric.buildActivity(NewsDetailsActivity.class, i).setup().get();
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) d.findViewById(R.id.rv_comments)).getAdapter();
        waitFor(() -> comments.getData().size() == 1);
        // Calling the child-click listener with the tv_reply id at position 0 acts as a tap on the
        // first comment's reply link.
        comments.getOnItemChildClickListener().onItemChildClick(comments, idView(R.id.tv_reply), 0);
        // The reply screen is built from the intent the detail screen started, so it receives the
        // same extras.
        NewsCommentChildActivity a = Robolectric.buildActivity(NewsCommentChildActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        // The test waits for the screen's single header before posting the reply.
        waitFor(() -> a.commentAdapter.getHeaderLayoutCount() == 1);
        click(a.findViewById(R.id.tv_comment));
        submitComment(a, "同感");
        waitFor(() -> a.commentAdapter.getData().size() == 1);
        assertEquals("c1", Store.str(Store.find("comment", "content", "同感"), "referenceId"));
        // A tv_delete child click on the new reply opens a confirm dialog, and its positive button
        // sends the delete. Afterwards the list must be empty and the store record gone.
        a.commentAdapter.getOnItemChildClickListener().onItemChildClick(a.commentAdapter, idView(R.id.tv_delete), 0);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.commentAdapter.getData().isEmpty());
        assertNull(Store.find("comment", "content", "同感"));
    }
}
