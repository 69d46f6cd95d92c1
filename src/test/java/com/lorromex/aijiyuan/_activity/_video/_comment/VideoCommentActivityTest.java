/*
 * Tests the video comment list screen. The static `comment` helper opens the input dialog (found
 * by the "commentList" tag), types text and submits. `VideoCommentChildActivityTest` reuses it on
 * the replies screen. The first test checks a signed-in comment end to end: stored, listed, the
 * video's commentNum raised, and the reply link passing the comment on. The second test checks the
 * empty-text refusal and the signed-out failure toast.
 */
package com.lorromex.aijiyuan._activity._video._comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._comment._child.VideoCommentChildActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import videocomment.VideoComment;

public class VideoCommentActivityTest extends AppTest {
    /** Taps the screen's comment bar, types text into the input dialog and sends it. */
    public static void comment(AppCompatActivity a, String text) {
        a.findViewById(R.id.tv_comment).performClick();
        // The dialog fragment is added by the click, but its view only exists after the main
        // looper runs that transaction.
        idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commentList");
        ((EditText) d.getView().findViewById(R.id.et_comment)).setText(text);
        d.getView().findViewById(R.id.tv_submit).performClick();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as fragment transactions, layout and
        // posted toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A comment on the video is stored and listed; its reply count opens the replies screen. */
    @Test
    public void commentsAndOpensReplies() {
        signIn();
        VideoCommentActivity a = Robolectric.buildActivity(VideoCommentActivity.class, new Intent().putExtra("videoId", "v1")).setup().get();
        settle();
        comment(a, "很壮观");
        // Sending is asynchronous, so this waits for the list to hold the new comment.
        waitFor(() -> a.commentAdapter.getData().size() == 1);
        assertEquals("很壮观", a.commentAdapter.getItem(0).getComment());
        // The stored video's commentNum is raised from none to 1 by this single comment.
        assertEquals(1, Store.num(Store.find("video", "videoId", "v1"), "commentNum"));
        // Lets the list lay out the new row; before layout, `findViewHolderForAdapterPosition` can
        // return null.
        idle();
        a.rvComment.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoCommentChildActivity.class.getName(), next.getComponent().getClassName());
        // The comment is passed as a serializable extra, matched by commentId.
        assertEquals(a.commentAdapter.getItem(0).getCommentId(), ((VideoComment) next.getSerializableExtra("videoCommentBean")).getCommentId());
    }

    /** An empty comment is refused before anything is sent; a failure reply (not signed in) shows its message. */
    @Test
    public void refusesEmptyAndShowsFailure() {
        VideoCommentActivity a = Robolectric.buildActivity(VideoCommentActivity.class, new Intent().putExtra("videoId", "v1")).setup().get();
        // No user is signed in here; empty text is refused first, with no sending at all.
        comment(a, "");
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());
        idle();
        comment(a, "你好");
        // The non-empty comment is sent and comes back as a failure, whose message is shown as a
        // toast.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failed attempt left no comment stored for v1.
        assertTrue(Store.where("comment", "objectId", "v1").isEmpty());
    }
}
