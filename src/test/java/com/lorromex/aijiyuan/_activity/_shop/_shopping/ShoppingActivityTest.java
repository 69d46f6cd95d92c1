/*
 * Test of the exchange list. It waits for both shop goods to load, checks the second row's price
 * label, and taps that row to confirm the detail screen receives the goods id and the user's
 * points.
 */
package com.lorromex.aijiyuan._activity._shop._shopping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._shop._detail.GoodsDetailActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShoppingActivityTest extends AppTest {
    /** The exchange list shows all shop goods with their points price; a tap opens the detail with the user's points. */
    @Test
    public void listsGoodsAndOpensDetail() {
        signIn();
        ShoppingActivity a = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        // The adapter is read from the RecyclerView as a raw BaseQuickAdapter, because only its
        // data and its click listener are used.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) a.rvGoods.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        // Position 1 holds g2, priced at 300 points.
        TextView price = a.rvGoods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_price);
        assertEquals("300积分", price.getText().toString());
        // The listener is called with a null view, so it has to work from the position alone.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra("goodsId"));
        assertEquals(500, next.getIntExtra("integralNum", 0));
    }
}
