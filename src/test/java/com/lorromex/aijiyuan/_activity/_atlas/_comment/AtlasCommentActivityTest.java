/*
 * Exercises the gallery comment screen and its reply screen against the backend Store. The test
 * signs in, opens the comment list for gallery ph1, posts a comment through
 * AtlasDetailsActivityTest.submit, then follows the reply label into AtlasCommentChildActivity and
 * posts a reply there. It checks the list contents, that the parent comment heads the reply
 * screen, that the reply's referenceId matches the parent's commentId, that no loading dialog is
 * left up, and that ph1's stored commentNum ends at 2.
 */
package com.lorromex.aijiyuan._activity._atlas._comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._atlas._comment._child.AtlasCommentChildActivity;
import com.lorromex.aijiyuan._activity._atlas._details.AtlasDetailsActivityTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;
import comment.Comment;

public class AtlasCommentActivityTest extends AppTest {
    /**
     * Both comment screens use the recyclerView id, so this one cast serves either activity.
     */
    static BaseQuickAdapter<Comment, ?> list(android.app.Activity a) {
        return (BaseQuickAdapter<Comment, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The comment list of a gallery takes a new comment; its reply label opens the replies, where a reply is posted. */
    @Test
    public void readsAndRepliesToComments() {
        // Posting needs a token, so sign-in comes first; tapping tv_comment opens the input dialog
        // that submit then fills.
        signIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AtlasCommentActivity.class).putExtra("atlasId", "ph1");
        AtlasCommentActivity a = Robolectric.buildActivity(AtlasCommentActivity.class, i).setup().get();
        a.findViewById(R.id.tv_comment).performClick();
        AtlasDetailsActivityTest.submit(a, "很美");
        waitFor(() -> list(a).getData().size() == 1);
        assertEquals("很美", list(a).getItem(0).getContent());
        // The child-click listener is fired for position 0, the comment just posted, which starts
        // the reply screen; its intent is replayed below.
        list(a).getOnItemChildClickListener().onItemChildClick(list(a), a.findViewById(R.id.tv_reply), 0);
        AtlasCommentChildActivity c = Robolectric.buildActivity(AtlasCommentChildActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The parent comment is shown as a list header, so a header count of 1 means it has
        // loaded; adapter position 0 is that header row.
        waitFor(() -> list(c).getHeaderLayoutCount() == 1);
        assertEquals("很美", ((TextView) ((RecyclerView) c.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        // Idling the main looper lets pending UI work finish before the reply input is opened.
        shadowOf(Looper.getMainLooper()).idle();
        c.findViewById(R.id.tv_comment).performClick();
        AtlasDetailsActivityTest.submit(c, "同感");
        waitFor(() -> list(c).getData().size() == 1);
        assertEquals("同感", list(c).getItem(0).getContent());
        assertEquals(Store.str(Store.find("comment", "content", "很美"), "commentId"),
                Store.str(Store.find("comment", "content", "同感"), "referenceId"));
        assertFalse(AtlasDetailsActivityTest.loadingUp());
        assertEquals(2, Store.num(Store.find("photo", "photoId", "ph1"), "commentNum"));
    }
}
