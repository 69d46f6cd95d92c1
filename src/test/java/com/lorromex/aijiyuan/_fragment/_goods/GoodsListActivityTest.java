/*
 * Starts the goods list screen with a title extra and finds its list fragment. It waits for the
 * single stored goods item, taps it and checks that the web screen gets the item's URL. It then
 * waits until the stored view count of goods tg1 reaches 1.
 */
package com.lorromex.aijiyuan._fragment._goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;
import goods.GoodsItem;

public class GoodsListActivityTest extends AppTest {
    /** The goods screen lists third-party goods; tapping one counts the click and opens its page. */
    @Test
    public void listsGoodsAndOpensOne() {
        Intent i = new Intent().putExtra("title", "好物");
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, i).setup().get();
        // The list lives in the fragment at R.id.fragment_goods of the activity's layout.
        GoodsListFragment f = (GoodsListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_goods);
        GoodsListAdapter adapter = (GoodsListAdapter) f.recyclerView.getAdapter();
        // The list loads asynchronously; exactly one stored goods row is expected.
        waitFor(() -> adapter.getData().size() == 1);
        GoodsItem g = adapter.getItem(0);
        assertEquals("河南特产礼盒", g.getGoodsTitle());
        // A null view and data index 0 stand for a tap on the first row.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(g.getGoodsUrl(), next.getStringExtra("url"));
        // The view count is written back asynchronously, so the test polls Store until it reads 1.
        waitFor(() -> Store.num(Store.find("thirdGoods", "goodsId", "tg1"), "viewNum") == 1);
    }
}
