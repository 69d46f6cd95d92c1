package com.lorromex.aijiyuan._activity._community._content._publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.HomePage;
import com.lorromex.aijiyuan.MineKit;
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

    /** CM8: the user writes a post, picks a type and a photo and publishes it. */
    @Test
    public void publishesAPostWithAPhoto() {
        PublishContentActivity a = open();
        MineKit.type(a, R.id.et_content, "机场新跑道");
        MineKit.click(HomePage.cell(a.rvType, 0, R.id.tv_name));
        MineKit.click(a.tvImage);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, MineKit.pickedPhoto());
        MineKit.click(a.tvRight);
        try { waitFor(a::isFinishing); } finally { System.out.println("DBG toast=" + MineKit.toast() + " sel=" + a.photoAdapter.getData().size() + " info=" + Store.all("info")); }
        JsonObject post = Store.all("info").get(0);
        assertEquals("机场新跑道", Store.str(post, "content"));
        assertEquals("ct1", Store.str(post, "typeId"));
        assertEquals("1001", Store.str(post, "personId"));
        assertEquals(1, post.getAsJsonArray("imgs").size());
        assertEquals(2, Store.num(Store.find("contentType", "typeId", "ct1"), "infoNum"));
    }

    /** CM8 rules: empty text and a missing type are refused before anything is sent. */
    @Test
    public void refusesEmptyTextOrNoType() {
        PublishContentActivity a = open();
        MineKit.click(a.tvRight);
        assertTrue(ShadowToast.shownToastCount() == 1);
        MineKit.type(a, R.id.et_content, "机场新跑道");
        MineKit.click(a.tvRight);
        assertTrue(ShadowToast.shownToastCount() == 2);
        assertFalse(a.isFinishing());
        assertEquals(1, Store.all("info").size());
    }
}
