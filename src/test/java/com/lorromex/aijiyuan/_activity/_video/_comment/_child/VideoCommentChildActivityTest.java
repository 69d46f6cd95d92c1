/*
 * Tests the replies screen for one comment. It stores a parent comment, opens the screen with that
 * comment as an extra, checks the comment shows in a header, then posts a reply through
 * `VideoCommentActivityTest.comment`. It then checks that the reply links to the parent and that
 * the parent's replyNum rose.
 */
package com.lorromex.aijiyuan._activity._video._comment._child;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._video._comment.VideoCommentActivityTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;
import videocomment.VideoComment;

public class VideoCommentChildActivityTest extends AppTest {
    /** The replies screen shows the comment on top; a reply is stored under it and listed. */
    @Test
    public void repliesToComment() {
        signIn();
        JsonObject c = new JsonObject();
        c.addProperty("target", "video");
        c.addProperty("objectId", "v1");
        c.addProperty("referenceId", "0");
        c.addProperty("comment", "第一条");
        c.addProperty("nickName", "航空港生活");
        // `Store.add` fills in commentId on `c`, which is read back below. `c` stays the stored
        // record, so the replyNum check reads the live count from it.
        Store.add("comment", "commentId", c);
        // Gson turns the same JSON into the `VideoComment` the screen gets, so the header shows
        // these exact fields.
        Intent i = new Intent().putExtra("videoId", "v1").putExtra("videoCommentBean", new Gson().fromJson(c, VideoComment.class));
        VideoCommentChildActivity a = Robolectric.buildActivity(VideoCommentChildActivity.class, i).setup().get();
        // The parent comment is shown as the list's single header, not as a row.
        waitFor(() -> a.adapter.getHeaderLayoutCount() == 1);
        assertEquals("第一条", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        VideoCommentActivityTest.comment(a, "同意");
        waitFor(() -> a.adapter.getData().size() == 1);
        assertEquals("同意", a.adapter.getItem(0).getComment());
        // The reply record carries the parent's commentId as its referenceId.
        assertEquals(Store.str(c, "commentId"), Store.str(Store.all("comment").get(0), "referenceId"));
        assertEquals(1, Store.num(c, "replyNum"));
    }
}
