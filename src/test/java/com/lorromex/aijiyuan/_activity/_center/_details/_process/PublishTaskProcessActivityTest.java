/*
 * Checks PublishTaskProcessActivity, where a volunteer on a task posts a process segment with a
 * name, a description and optional photos. open reaches the screen the way a user would. It opens
 * CenterDetailsActivity for "ct1" in state 3 joined by 1003, taps tv_upload_process, and builds
 * the activity from the intent that tap started. The tests then press tvRight and read the
 * "processList" array of the stored task.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.signInAs;
import static com.lorromex.aijiyuan._activity._center.CenterActivityTest.task;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._center._details.CenterDetailsActivity;
import com.lorromex.aijiyuan._activity._center._details.CenterDetailsActivityTest;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Store;

public class PublishTaskProcessActivityTest extends AppTest {
    static PublishTaskProcessActivity open() {
        signInAs("1003");
        task(3, "1003");
        CenterDetailsActivity d = CenterDetailsActivityTest.open();
        View upload = d.findViewById(R.id.tv_upload_process);
        // Asserting the link is visible first means a hidden link fails here, rather than later at
        // the started-intent lookup.
        assertEquals(View.VISIBLE, upload.getVisibility());
        upload.performClick();
        // The intent carries whatever extras CenterDetailsActivity put on it, so the process
        // screen is tested with the real hand-off.
        Intent i = shadowOf(d).getNextStartedActivity();
        return Robolectric.buildActivity(PublishTaskProcessActivity.class, i).setup().get();
    }

    /** A volunteer on the task uploads a process segment from the task's process page. */
    @Test
    public void uploadsSegment() {
        PublishTaskProcessActivity a = open();
        a.etTitle.setText("第一阶段");
        a.etContent.setText("已清扫一半");
        a.tvRight.performClick();
        waitFor(a::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JsonObject p = Store.find("centerTask", "taskId", "ct1").getAsJsonArray("processList").get(0).getAsJsonObject();
        assertEquals("第一阶段", Store.str(p, "name"));
        assertEquals("已清扫一半", Store.str(p, "content"));
    }

    /** A segment needs a name and a description. */
    @Test
    public void refusesMissingNameOrDescription() {
        PublishTaskProcessActivity a = open();
        // With both fields empty, the name is checked first. Once the title is set, the
        // description check fails next.
        a.tvRight.performClick();
        assertEquals("请输入片段名称~", ShadowToast.getTextOfLatestToast());
        idleMainLooper();
        a.etTitle.setText("第一阶段");
        a.tvRight.performClick();
        assertEquals("请描述一下此片段~", ShadowToast.getTextOfLatestToast());
        // Neither refused click wrote to the task, whose processList starts out empty.
        assertEquals(0, Store.find("centerTask", "taskId", "ct1").getAsJsonArray("processList").size());
    }

    /** A segment with two photos keeps both photo addresses. */
    @Test
    public void uploadsSegmentWithTwoPhotos() {
        PublishTaskProcessActivity a = open();
        a.etTitle.setText("第一阶段");
        a.etContent.setText("已清扫一半");
        // Two single-photo results from MineKit.pickedPhoto are joined into one list, so they act
        // as a two-photo pick.
        ArrayList<LocalMedia> two = new ArrayList<>(PictureSelector.obtainMultipleResult(MineKit.pickedPhoto()));
        two.addAll(PictureSelector.obtainMultipleResult(MineKit.pickedPhoto()));
        // Tapping the first photo cell opens the picker for a result, which receiveResult then
        // answers with the two photos.
        MineKit.click(MineKit.row(a.rvPhoto, 0, R.id.iv_photo));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(two));
        a.tvRight.performClick();
        waitFor(a::isFinishing);
        JsonObject p = Store.find("centerTask", "taskId", "ct1").getAsJsonArray("processList").get(0).getAsJsonObject();
        // The photo addresses are stored comma-joined in "cover", so two photos give two parts.
        assertEquals(2, Store.str(p, "cover").split(",").length);
    }
}
