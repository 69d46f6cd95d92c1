/*
 * Checks PublishCenterActivity, the form for publishing a center task. filled signs in, fills
 * every field, delivers a chosen place through EventBus, presses tvRight once and returns the
 * activity. With a valid phone that press publishes. A 7-character phone makes it refuse and keeps
 * the screen open, so the test can change fields and press again. Results are read back from the
 * stored task found by its title.
 */
package com.lorromex.aijiyuan._activity._center._publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan.MineKit;
import com.lorromex.aijiyuan._activity._video._camera.CutVideoActivityTest;
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import backend.Store;

public class PublishCenterActivityTest extends AppTest {
    /**
     * Accepts the date dialog with its preset date. The wait ensures the field is filled before
     * the next step.
     */
    static void pickDate(PublishCenterActivity a, TextView field) {
        field.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> field.getText().length() > 0);
    }

    static PublishCenterActivity filled(String mobile) {
        signIn();
        PublishCenterActivity a = Robolectric.buildActivity(PublishCenterActivity.class).setup().get();
        a.etTitle.setText("清理小广告");
        pickDate(a, a.tvBeginTime);
        pickDate(a, a.tvEndTime);
        PoiItem poi = new PoiItem("p1", new LatLonPoint(34.53, 113.85), "港区公园", "");
        poi.setCityName("郑州市");
        poi.setAdName("新郑市");
        // The place reaches the activity as an EventBus event carrying the PoiItem, with latitude
        // 34.53 and a city and district name.
        EventBus.getDefault().post(poi);
        a.etMobile.setText(mobile);
        a.rgStatus.check(R.id.rb_urgent);
        a.etContent.setText("清理楼道小广告");
        a.tvRight.performClick();
        return a;
    }

    /** A task with title, dates, chosen place, phone, urgency and description is published. */
    @Test
    public void publishesTask() {
        PublishCenterActivity a = filled("13800000009");
        waitFor(a::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JsonObject t = Store.find("centerTask", "taskName", "清理小广告");
        // The address joins city, district and place title in that order: "郑州市" + "新郑市" + "港区公园".
        assertEquals("郑州市新郑市港区公园", Store.str(t, "taskAddress"));
        // Picking rb_urgent is stored as taskLevel 2. A new task starts in state 1, and latitude
        // is kept as the string "34.53".
        assertEquals(2, Store.num(t, "taskLevel"));
        assertEquals(1, Store.num(t, "taskState"));
        assertEquals("34.53", Store.str(t, "latitude"));
    }

    /** With 不显示位置 chosen, the task goes out without an address. */
    @Test
    public void publishesTaskWithoutPlace() {
        // A short phone makes filled's press fail, which leaves the form open so the place can be
        // cleared.
        PublishCenterActivity a = filled("1380000");
        // Posting the string "Not Address" clears the chosen place, so the stored task has no
        // taskAddress at all.
        EventBus.getDefault().post("Not Address");
        a.etMobile.setText("13800000009");
        MineKit.click(a.tvRight);
        waitFor(a::isFinishing);
        assertNull(Store.str(Store.find("centerTask", "taskName", "清理小广告"), "taskAddress"));
    }

    /** A phone number that is not 11 characters stops the publish. */
    @Test
    public void refusesBadPhone() {
        PublishCenterActivity a = filled("1380000");
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        // The title check runs before the phone check: with both wrong, the title message is the
        // one shown.
        a.etTitle.setText(" ");
        idleMainLooper();
        a.tvRight.performClick();
        assertEquals("请输入任务标题", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Store.find("centerTask", "taskName", "清理小广告"));
    }

    /** A task goes out with a picked video, also one whose frames cannot be decoded. */
    @Test
    public void publishesTaskWithVideo() throws Exception {
        // A short phone again keeps the form open, so a video can be added before the real
        // publish.
        PublishCenterActivity a = filled("1380000");
        LocalMedia m = new LocalMedia();
        m.setPath(CutVideoActivityTest.mp4(12));
        MineKit.click(a.tvVideo);
        // The picker result is fed back as one LocalMedia pointing at the test mp4.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        a.etMobile.setText("13800000009");
        MineKit.click(a.tvRight);
        waitFor(a::isFinishing);
        JsonObject t = Store.find("centerTask", "taskName", "清理小广告");
        // The stored video keeps its .mp4 name, and a .png cover is stored beside it.
        assertTrue(Store.str(t, "video").endsWith(".mp4") && Store.str(t, "videoCover").endsWith(".png"));
    }
}
