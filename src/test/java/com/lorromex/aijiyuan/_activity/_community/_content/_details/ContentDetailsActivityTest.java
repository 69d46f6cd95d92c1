/*
 * Tests the post detail screen for i1: a missing post, commenting and replying, and the login,
 * empty-text, screen-turn and collect rules. open builds the screen, waits until contentInfo has
 * loaded and clears the recorded starts. comment is also used by the reply screen. It finds the
 * dialog fragment tagged commentList, fills its text field and presses submit, so the caller must
 * first tap the button that shows the bar.
 */
package com.lorromex.aijiyuan._activity._community._content._details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._community._content._comment.ContentCommentChildActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

public class ContentDetailsActivityTest extends AppTest {
    private static ContentDetailsActivity open() {
        ContentDetailsActivity a = Robolectric.buildActivity(ContentDetailsActivity.class, new Intent().putExtra("infoId", "i1")).setup().get();
        waitFor(() -> a.contentInfo != null);
        HomePage.clearStarted();
        return a;
    }

    /** A post that is gone shows the server's message, and share then does nothing. */
    @Test
    public void missingPostSharesNothing() {
        ContentDetailsActivity a = Robolectric.buildActivity(ContentDetailsActivity.class, new Intent().putExtra("infoId", "gone")).setup().get();
        waitFor(() -> "内容不存在或已删除".equals(MineKit.toast()));
        // The last toast is still the not-found message after the share tap.
        a.findViewById(R.id.iv_share).performClick();
        assertEquals("内容不存在或已删除", MineKit.toast());
    }

    /** Types text into the comment bar the screen opened and sends it. */
    static void comment(FragmentActivity a, String text) {
        // Showing a DialogFragment is committed later, so pending transactions are executed to
        // make it findable by tag and give it a view.
        a.getSupportFragmentManager().executePendingTransactions();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commentList");
        ((EditText) d.getView().findViewById(R.id.et_comment)).setText(text);
        MineKit.click(d.getView().findViewById(R.id.tv_submit));
    }

    /** The user reads a post, comments on it, then replies to the comment on the reply screen. */
    @Test
    public void commentsAndReplies() {
        signIn();
        ContentDetailsActivity a = open();
        MineKit.click(a.findViewById(R.id.tv_comment));
        comment(a, "好美的天");
        // The comment list holds the new comment, and the unread badge then reads 1.
        waitFor(() -> ((ContentCommentAdapter) a.rvComments.getAdapter()).getData().size() == 1);
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_unread_num)).getText().toString());
        // The stored comment's id is kept because the reply refers to it through referenceId.
        String id = Store.str(Store.find("comment", "objectId", "i1"), "commentId");
        // The reply button on row 0 starts the reply screen, which is then built from the captured
        // intent.
        MineKit.click(HomePage.cell(a.rvComments, 0, R.id.tv_reply));
        Intent i = HomePage.started();
        assertEquals(ContentCommentChildActivity.class.getName(), i.getComponent().getClassName());
        ContentCommentChildActivity c = Robolectric.buildActivity(ContentCommentChildActivity.class, i).setup().get();
        MineKit.click(c.findViewById(R.id.tv_comment));
        comment(c, "同感");
        waitFor(() -> Store.where("comment", "referenceId", id).size() == 1);
        // A commentNum of 2 counts the comment and the reply together.
        assertEquals(2, Store.num(Store.find("info", "infoId", "i1"), "commentNum"));
    }

    /** Commenting needs a login and text, and a comment bar open when the screen turns closes; collecting toggles the stored mark. */
    @Test
    public void commentNeedsLoginAndTextCollectToggles() {
        ContentDetailsActivity a = open();
        // Signed out, so the comment button starts the login screen.
        MineKit.click(a.findViewById(R.id.tv_comment));
        assertEquals(LoginActivity.class.getName(), HomePage.started().getComponent().getClassName());
        signIn();
        MineKit.click(a.findViewById(R.id.tv_comment));
        // Empty text is refused before anything is sent, so the toast is read at once.
        comment(a, "");
        assertEquals("评论不能为空！", MineKit.toast());
        // A second instance is built on the same intent so it can be recreated while the first one
        // stays in use for collecting.
        ActivityController<ContentDetailsActivity> turned = Robolectric.buildActivity(ContentDetailsActivity.class, a.getIntent()).setup();
        waitFor(() -> turned.get().contentInfo != null);
        MineKit.click(turned.get().findViewById(R.id.tv_comment));
        turned.get().getSupportFragmentManager().executePendingTransactions();
        // recreate runs the configuration-change cycle; afterwards the commentList tag must no
        // longer resolve.
        turned.recreate();
        waitFor(() -> turned.get().getSupportFragmentManager().findFragmentByTag("commentList") == null);
        // Collecting happens on the first instance: its ivCollect turns checked and collectionNum
        // is 1. No comment was stored, since the only attempt was empty.
        MineKit.click(a.findViewById(R.id.iv_collect));
        waitFor(() -> a.ivCollect.isChecked());
        assertEquals(1, Store.num(Store.find("info", "infoId", "i1"), "collectionNum"));
        assertEquals(0, Store.where("comment", "objectId", "i1").size());
    }
}
