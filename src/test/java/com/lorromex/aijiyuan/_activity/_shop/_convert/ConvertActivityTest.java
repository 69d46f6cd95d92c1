/*
 * Tests of the exchange-confirm screen for goods g1. open() builds ConvertActivity with the
 * goodsId extra and waits until the goods name has loaded, so every test starts from a filled
 * screen. The tests cover leaving by the back arrow, and a successful exchange with the default
 * address that spends points and writes an order to Store. They also cover the refusals when there
 * is no address or too few points.
 */
package com.lorromex.aijiyuan._activity._shop._convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._shop._address._new.NewAddressActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class ConvertActivityTest extends AppTest {
    private ConvertActivity open() {
        ConvertActivity a = Robolectric.buildActivity(ConvertActivity.class, new Intent().putExtra("goodsId", "g1")).setup().get();
        // Loading is asynchronous; a non-empty goods name shows that the goods reply has been
        // applied.
        waitFor(() -> a.tvGoodsName.getText().length() > 0);
        return a;
    }

    /** The back arrow leaves the screen. */
    @Test
    public void backArrowLeaves() {
        ConvertActivity a = open();
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Exchanging with the default address spends the points, stores the order and shows success. */
    @Test
    public void exchangesWithDefaultAddress() {
        JsonObject me = signIn();
        JsonObject ad = new JsonObject();
        ad.addProperty("personId", Store.str(me, "personId"));
        ad.addProperty("personName", "张三");
        ad.addProperty("defaultType", 1);
        // Store.add returns the stored object, and the generated addressId is read from it to
        // match against the order later.
        String adId = Store.str(Store.add("address", "addressId", ad), "addressId");
        ConvertActivity a = open();
        // The address loads separately from the goods, so the test also waits for the recipient
        // name.
        waitFor(() -> "张三".equals(a.tvName.getText().toString()));
        a.tvConvert.performClick();
        // Success shows as the next screen starting; the test waits for that before it checks
        // finishing and the stored data.
        waitFor(() -> shadowOf(a).getNextStartedActivity() != null);
        assertTrue(a.isFinishing());
        // The signed-in user starts with 500 points in these tests, so 400 left means the exchange
        // spent 100.
        assertEquals(400, Store.num(me, "integralNum"));
        JsonObject order = Store.all("order").get(0);
        assertEquals("g1", Store.str(order, "goodsId"));
        assertEquals(adId, Store.str(order, "addressId"));
    }

    /** Without an address the exchange is refused and the empty-address row leads to a new address; a failure reply shows its message. */
    @Test
    public void refusesWithoutAddressAndShowsFailure() {
        JsonObject me = signIn();
        ConvertActivity a = open();
        // With no address the address row is hidden, so waiting for it to be GONE means the
        // address lookup has finished.
        waitFor(() -> a.rlAddress.getVisibility() == View.GONE);
        a.tvConvert.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Lets the pending toast work run before the next row is clicked.
        idleMainLooper();
        a.rlNoAddress.performClick();
        assertEquals(NewAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject ad = new JsonObject();
        ad.addProperty("personId", Store.str(me, "personId"));
        ad.addProperty("defaultType", 1);
        Store.add("address", "addressId", ad);
        // The user object is set to 50 points, so the second attempt is refused with the backend's
        // message.
        me.addProperty("integralNum", 50);
        // A fresh screen is opened so that it reads the new address and the lowered points.
        ConvertActivity b = open();
        waitFor(() -> b.rlNoAddress.getVisibility() == View.GONE);
        b.tvConvert.performClick();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt stored an order.
        assertTrue(Store.all("order").isEmpty());
    }
}
