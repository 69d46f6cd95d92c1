/*
 * Tests of the new-address form. One fills every field and saves; the other steps through the
 * validation messages one at a time. Saved data is checked in the Store backend, and messages are
 * read with ShadowToast.
 */
package com.lorromex.aijiyuan._activity._shop._address._new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class NewAddressActivityTest extends AppTest {
    /** A new address is saved as the user's default and the form closes with "已保存". */
    @Test
    public void savesNewAddress() {
        JsonObject me = signIn();
        NewAddressActivity a = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        a.etName.setText("张三");
        a.etTel.setText("13800000009");
        a.etAddress.setText("航空港区1号");
        a.etMail.setText("451100");
        a.tvSave.performClick();
        waitFor(a::isFinishing);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The first stored address is taken to be the one just saved.
        JsonObject ad = Store.all("address").get(0);
        assertEquals(Store.str(me, "personId"), Store.str(ad, "personId"));
        assertEquals("航空港区1号", Store.str(ad, "address"));
        assertEquals(1, Store.num(ad, "defaultType"));
    }

    /** The form refuses, in order, a phone not 11 long, an empty name, an empty address and a zip not 6 long. */
    @Test
    public void checksInputInOrder() {
        signIn();
        NewAddressActivity a = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        // Ten digits, one short of the eleven the phone check wants.
        a.etTel.setText("1380000000");
        String[] msgs = {"请输入正确手机号", "请输入姓名", "请输入住址", "请输入正确邮编"};
        // Each fix clears the current error and exposes the next one. The padded name still
        // passes, so surrounding spaces are accepted. The last fix runs after the final click, so
        // no save follows it.
        Runnable[] fixes = {() -> a.etTel.setText("13800000009"), () -> a.etName.setText("  张三 "),
                () -> a.etAddress.setText("港区"), () -> a.etMail.setText("4511")};
        for (int i = 0; i < msgs.length; i++) {
            a.tvSave.performClick();
            // The toast is only posted once the main looper runs, so it is idled before the text
            // is read.
            idleMainLooper();
            assertEquals(msgs[i], ShadowToast.getTextOfLatestToast());
            fixes[i].run();
        }
        assertTrue(Store.all("address").isEmpty());
    }
}
