/*
 * Tests of the goods detail screen. open() builds it with a goodsId and the user's points passed
 * as extras, then waits for the name to load. The tests check the shown goods, the loaded web page
 * and the exchange button, whose text and enabled state follow stock, points and a per-person
 * limit.
 */
package com.lorromex.aijiyuan._activity._shop._detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._shop._convert.ConvertActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class GoodsDetailActivityTest extends AppTest {
    private GoodsDetailActivity open(String goodsId, int points) {
        Intent i = new Intent().putExtra("goodsId", goodsId).putExtra("integralNum", points);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, i).setup().get();
        // Waits for the asynchronous goods load; a non-empty name means the fields have been set.
        waitFor(() -> a.tvGoodsName.getText().length() > 0);
        return a;
    }

    /** The detail shows the goods and its page; exchange opens the confirm screen. */
    @Test
    public void showsGoodsAndOpensExchange() {
        signIn();
        GoodsDetailActivity a = open("g1", 500);
        assertEquals("港区定制水杯", a.tvGoodsName.getText().toString());
        assertEquals("100积分", a.tvGoodsPrice.getText().toString());
        // The web view's URL carries the goodsId as objectId, with type=1.
        assertTrue(shadowOf(a.webView).getLastLoadedUrl().endsWith("api/page/goPage?objectId=g1&type=1"));
        assertTrue(a.tvConvert.isEnabled());
        a.tvConvert.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConvertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    /** The exchange button is refused when stock is gone, points are short, or the per-person limit is reached. */
    @Test
    public void refusesExchangeBySoldOutPointsAndLimit() {
        String me = Store.str(signIn(), "personId");
        // 50 points is below g1's 100-point price, so the button shows the shortage message.
        assertEquals("积分不足", open("g1", 50).tvConvert.getText().toString());
        // Setting remaindNum to 0 on the stored g2 record makes it sold out, even with 500 points.
        Store.find("goods", "goodsId", "g2").addProperty("remaindNum", 0);
        assertEquals("已兑完", open("g2", 500).tvConvert.getText().toString());
        JsonObject order = new JsonObject();
        order.addProperty("goodsId", "g1");
        order.addProperty("personId", me);
        order.addProperty("goodsNum", 1);
        // One stored order of quantity 1 for this user is enough to reach g1's per-person limit.
        Store.add("order", "orderId", order);
        GoodsDetailActivity a = open("g1", 500);
        assertEquals("达到上限", a.tvConvert.getText().toString());
        // At the limit the button is also disabled; the earlier cases only check its text.
        assertFalse(a.tvConvert.isEnabled());
    }
}
