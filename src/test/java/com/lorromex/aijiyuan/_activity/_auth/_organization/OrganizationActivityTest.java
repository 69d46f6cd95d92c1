/*
 * Tests the organisation account form reached from AuthActivity's tv_organization entry. open
 * follows that path and waits for a.info to load. One case types every field from the parallel
 * FIELDS and VALUES arrays, sees the logo prompt, picks the three photos, waits for their paths,
 * submits and waits for the screen to finish. It then reopens the form to find it marked 已申请 with
 * its inputs disabled. The other case checks that validation stops at the first gap.
 */
package com.lorromex.aijiyuan._activity._auth._organization;

import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.pick;
import static com.lorromex.aijiyuan.MineKit.toast;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

public class OrganizationActivityTest extends AppTest {
    /**
     * FIELDS and VALUES are parallel: VALUES[i] is typed into FIELDS[i], so both need the same
     * length and order.
     */
    private static final int[] FIELDS = {R.id.et_name, R.id.et_des, R.id.et_city, R.id.et_company, R.id.et_companynum,
            R.id.et_legal, R.id.et_person, R.id.et_tel, R.id.et_address, R.id.et_mail, R.id.et_idcard};
    private static final String[] VALUES = {"港区订阅", "简介", "郑州", "某公司", "91410100X", "李四", "王五", "13700000000",
            "港区路1号", "a@b.cn", "41010019900101001X"};

    private OrganizationActivity open() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth.findViewById(R.id.tv_organization));
        Intent i = shadowOf(auth).getNextStartedActivity();
        OrganizationActivity a = Robolectric.buildActivity(OrganizationActivity.class, i).setup().get();
        // info is filled after creation; waiting for it keeps the test from typing before the
        // screen has loaded.
        waitFor(() -> a.info != null);
        return a;
    }

    /** Apply for an organisation account; reopened, the screen shows it read-only as applied. */
    @Test
    public void appliesForOrganisation() {
        signIn();
        OrganizationActivity a = open();
        for (int i = 0; i < FIELDS.length; i++) type(a, FIELDS[i], VALUES[i]);
        click(a.findViewById(R.id.tv_apply));
        // All text passes, so the first photo prompt, the logo, appears.
        assertEquals("请选择订阅号logo", toast());
        pick(a, a.findViewById(R.id.iv_logo));
        pick(a, a.findViewById(R.id.iv_license));
        pick(a, a.findViewById(R.id.iv_idcard));
        // Each photo uploads asynchronously; all three paths must be set before applying again.
        waitFor(() -> !a.info.getSubLogo().isEmpty() && !a.info.getBusinessLicense().isEmpty() && !a.info.getIdcardImg().isEmpty());
        click(a.findViewById(R.id.tv_apply));
        waitFor(a::isFinishing);
        JsonObject g = Store.find("group", "personId", "1001");
        assertEquals("13700000000", Store.str(g, "phone"));
        // Reopening loads the saved application, so the form shows it read-only.
        OrganizationActivity again = open();
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_apply)).getText().toString().equals("已申请"));
        assertEquals("王五", ((TextView) again.findViewById(R.id.et_person)).getText().toString());
        assertFalse(again.findViewById(R.id.et_name).isEnabled());
    }

    /** The checks stop at the first gap: an empty name first, then a contact phone that is not 11 digits. */
    @Test
    public void checksFieldsInOrder() {
        signIn();
        OrganizationActivity a = open();
        click(a.findViewById(R.id.tv_apply));
        assertEquals("请输入订阅号名称", toast());
        // Every field except et_tel gets its valid value; 1370 has four digits, not 11, so the
        // phone check is the first to fail.
        for (int i = 0; i < FIELDS.length; i++) type(a, FIELDS[i], FIELDS[i] == R.id.et_tel ? "1370" : VALUES[i]);
        click(a.findViewById(R.id.tv_apply));
        assertEquals("请输入联系人电话", toast());
    }
}
