/*
 * Tests the influencer verification form reached from AuthActivity's tv_personal entry. open
 * follows that path and waits for the apply button to read 立即申请 before returning the form. One
 * case fills the text fields, sees the first photo prompt, picks three photos through
 * MineKit.pick, waits for all three paths on a.info, then submits and checks the stored record.
 * The other case walks the text checks in order and confirms nothing was stored.
 */
package com.lorromex.aijiyuan._activity._auth._influencer;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.pick;
import static com.lorromex.aijiyuan.MineKit.toast;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._auth.AuthActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class InfluencerActivityTest extends AppTest {
    private InfluencerActivity open() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth.findViewById(R.id.tv_personal));
        // The intent AuthActivity started is replayed, so the form gets the same extras as in the
        // app.
        Intent i = shadowOf(auth).getNextStartedActivity();
        InfluencerActivity a = Robolectric.buildActivity(InfluencerActivity.class, i).setup().get();
        // The button text is set once loading ends, so waiting on it keeps the test from tapping
        // apply too early.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_apply)).getText().toString().equals("立即申请"));
        return a;
    }

    /** Apply for influencer verification with the three photos; the backend holds it under review. */
    @Test
    public void appliesForVerification() {
        signIn();
        InfluencerActivity a = open();
        type(a, R.id.et_apply_name, "张三");
        type(a, R.id.et_apply_field, "时政");
        type(a, R.id.et_idcrad, "41010019900101001X");
        click(a.findViewById(R.id.tv_apply));
        // All text fields pass, so the first photo missing, the ID front, is the one reported.
        assertEquals("请选择身份证正面照片", toast());
        pick(a, a.findViewById(R.id.tv_id));
        pick(a, a.findViewById(R.id.tv_idback));
        pick(a, a.findViewById(R.id.iv_avatar));
        // Photos upload asynchronously; submitting before all three paths are set would fail the
        // photo check again.
        waitFor(() -> !a.info.getIdCardPositive().isEmpty() && !a.info.getIdCardNegative().isEmpty() && !a.info.getHeadPath().isEmpty());
        click(a.findViewById(R.id.tv_apply));
        waitFor(() -> toast().equals("已提交"));
        JsonObject i = Store.find("influencer", "personId", "1001");
        // A state of 1 is how the test expects the record under review to be stored.
        assertEquals(1, Store.num(i, "state"));
        assertEquals("41010019900101001X", Store.str(i, "idCard"));
        assertTrue(Store.str(i, "idCardNegative").contains("upload/"));
    }

    /** The text checks run in order before any photo check. */
    @Test
    public void checksFieldsInOrder() {
        signIn();
        InfluencerActivity a = open();
        click(a.findViewById(R.id.tv_apply));
        assertEquals("请输入姓名", toast());
        type(a, R.id.et_apply_name, "张三");
        click(a.findViewById(R.id.tv_apply));
        assertEquals("请输入领域", toast());
        type(a, R.id.et_apply_field, "时政");
        // A four-digit number fails the ID number check.
        type(a, R.id.et_idcrad, "4101");
        click(a.findViewById(R.id.tv_apply));
        assertEquals("请输入正确身份证号", toast());
        // No refused submit stored a record.
        assertTrue(Store.all("influencer").isEmpty());
    }
}
