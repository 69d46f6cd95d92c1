/*
 * Robolectric test of the shop home screen. After signIn() it waits for the goods adapter to hold
 * one item, then checks the points label and that each tappable part starts the expected screen.
 * The banner, the goods row and three shortcut views are tried in turn, and each result is read
 * from the shadow activity's queue of started Intents.
 */
package com.lorromex.aijiyuan._activity._shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._shop._detail.GoodsDetailActivity;
import com.lorromex.aijiyuan._activity._shop._order.OrderActivity;
import com.lorromex.aijiyuan._activity._shop._shopping.ShoppingActivity;
import com.lorromex.aijiyuan._activity._shop._task.TaskActivity;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopActivityTest extends AppTest {
    /** The shop home shows points and hot goods; banner, goods and shortcuts open their screens. */
    @Test
    public void showsPointsGoodsAndShortcuts() {
        signIn();
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // Goods arrive asynchronously, so the assertions wait until the adapter holds exactly one
        // item.
        waitFor(() -> a.goodsAdapter.getData().size() == 1);
        assertEquals("500", a.tvScore.getText().toString());
        // The banner reacts to a touch sequence rather than to performClick, so a DOWN and then an
        // UP at (1,1), both with zero times, are dispatched to count as a tap.
        a.bannerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        a.bannerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("goodsId"));
        // 500 is the same value shown in tvScore, handed on as the integralNum extra.
        assertEquals(500, detail.getIntExtra("integralNum", 0));
        a.goodsAdapter.getOnItemClickListener().onItemClick(a.goodsAdapter, null, 0);
        assertEquals("g1", shadowOf(a).getNextStartedActivity().getStringExtra("goodsId"));
        // ids and screens are parallel arrays: index i pairs a shortcut view with the activity it
        // must start.
        int[] ids = {R.id.iv_task, R.id.iv_convert, R.id.tv_enter_order};
        Class<?>[] screens = {TaskActivity.class, ShoppingActivity.class, OrderActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
