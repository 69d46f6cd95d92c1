/*
 * Tests the post editor: publishing with a photo, mentioning a reporter, a cancelled permission
 * request, and the checks made before sending. open signs in, builds the editor and waits for the
 * two seeded content types; rows 0 and 1 of rvType are ct1 and ct2. A publish ends with the editor
 * finishing itself, after which the tests read the new post from Store.
 */
package com.lorromex.aijiyuan._activity._community._content._publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._community._content._reporter.ReporterActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class PublishContentActivityTest extends AppTest {
    private static PublishContentActivity open() {
        signIn();
        PublishContentActivity a = Robolectric.buildActivity(PublishContentActivity.class).setup().get();
        waitFor(() -> a.typeAdapter.getData().size() == 2);
        return a;
    }

    /** The user writes a post, picks a type and a photo and publishes it. */
    @Test
    public void publishesAPostWithAPhoto() {
        PublishContentActivity a = open();
        MineKit.type(a, R.id.et_content, "机场新跑道");
        MineKit.click(HomePage.cell(a.rvType, 0, R.id.tv_name));
        MineKit.click(a.tvImage);
        // Robolectric does not run the picker screen, so its captured intent is answered with
        // RESULT_OK and a picked photo.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, MineKit.pickedPhoto());
        MineKit.click(a.tvRight);
        waitFor(a::isFinishing);
        // The first stored post is taken as the new one.
        JsonObject post = Store.all("info").get(0);
        assertEquals("机场新跑道", Store.str(post, "content"));
        assertEquals("ct1", Store.str(post, "typeId"));
        // 1001 is the signed-in user's person id.
        assertEquals("1001", Store.str(post, "personId"));
        assertEquals(1, post.getAsJsonArray("imgs").size());
        // ct1's infoNum of 2 includes the post just published.
        assertEquals(2, Store.num(Store.find("contentType", "typeId", "ct1"), "infoNum"));
    }

    /** The user mentions a reporter picked from the reporter list; the post carries the reporter. */
    @Test
    public void mentionsAReporter() {
        PublishContentActivity a = open();
        MineKit.type(a, R.id.et_content, "请关注");
        MineKit.click(HomePage.cell(a.rvType, 1, R.id.tv_name));
        // Starts are cleared so that started() returns only the reporter list intent.
        HomePage.clearStarted();
        MineKit.click(a.tvAtReporter);
        ReporterActivity r = Robolectric.buildActivity(ReporterActivity.class, HomePage.started()).setup().get();
        RecyclerView list = r.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> reporters = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> reporters.getData().size() == 1);
        // Picking the reporter writes @港区融媒 into the still-open editor, and the published post
        // then carries relationId 1001.
        reporters.getOnItemClickListener().onItemClick(reporters, null, 0);
        assertTrue(a.etContent.getText().toString().contains("@港区融媒"));
        MineKit.click(a.tvRight);
        waitFor(a::isFinishing);
        assertEquals("1001", Store.str(Store.all("info").get(0), "relationId"));
        assertEquals("ct2", Store.str(Store.all("info").get(0), "typeId"));
    }

    /** A cancelled permission request (empty answer) is not read as granted. */
    @Test
    public void cancelledPermissionRequestIsNotAGrant() {
        PublishContentActivity a = open();
        // Empty permission and result arrays are what the platform delivers for a cancelled
        // request; the editor must neither finish nor act as if the permission were granted.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertFalse(a.isFinishing());
    }

    /** Empty text and a missing type are refused before anything is sent. */
    @Test
    public void refusesEmptyTextOrNoType() {
        PublishContentActivity a = open();
        // Each refused press shows exactly one toast: the first for empty text, the second for the
        // missing type once text is present.
        MineKit.click(a.tvRight);
        assertTrue(ShadowToast.shownToastCount() == 1);
        MineKit.type(a, R.id.et_content, "机场新跑道");
        MineKit.click(a.tvRight);
        assertTrue(ShadowToast.shownToastCount() == 2);
        assertFalse(a.isFinishing());
        // The stored post count stays at 1, so neither press sent anything.
        assertEquals(1, Store.all("info").size());
    }
}
