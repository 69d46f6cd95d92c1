/*
 * Tests of the orders list and its write-off dialog. @Before stores one order for the signed-in
 * user on goods g2, with a deep copy of the goods record embedded and state 1, then opens the list
 * and waits for that row. Both tests open the dialog from the row's write-off button and
 * afterwards check the order's state in Store.
 */
package com.lorromex.aijiyuan._activity._shop._order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class OrderActivityTest extends AppTest {
    private JsonObject order;
    private OrderActivity a;

    @Before
    public void openWithTicketOrder() {
        order = new JsonObject();
        order.addProperty("personId", Store.str(signIn(), "personId"));
        order.addProperty("goodsId", "g2");
        // deepCopy embeds a snapshot, so later edits to the stored g2 record do not change this
        // order.
        order.add("goods", Store.find("goods", "goodsId", "g2").deepCopy());
        // State 1 is shown as not shipped; a successful write-off moves it to 3.
        order.addProperty("state", 1);
        Store.add("order", "orderId", order);
        a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> a.orderAdapter.getData().size() == 1);
    }

    private View row(int id) {
        // Only row 0 exists, and its views are read from the bound holder, so the RecyclerView
        // must already be laid out.
        return a.rvOrder.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** The orders list shows the exchange; entering the write-off code marks it used. */
    @Test
    public void writesOffWithCode() {
        assertEquals("未发货", ((TextView) row(R.id.tv_statu)).getText().toString());
        row(R.id.tv_writeOff).performClick();
        // The backend accepts this code; the other test shows that an empty code is refused.
        a.etWriteOffCode.setText("6666");
        a.writeOffDialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "已使用".equals(((TextView) row(R.id.tv_writeOff)).getText().toString()));
        assertEquals(3, Store.num(order, "state"));
        assertTrue(!a.writeOffDialog.isShowing());
    }

    /** A wrong (or empty) code is sent, refused, and its message shown; the dialog stays open. */
    @Test
    public void wrongCodeShowsMessage() {
        row(R.id.tv_writeOff).performClick();
        // No code is typed, so an empty code is sent.
        a.writeOffDialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "核销码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the dialog stays open and the state stays at 1.
        assertTrue(a.writeOffDialog.isShowing());
        assertEquals(1, Store.num(order, "state"));
    }
}
