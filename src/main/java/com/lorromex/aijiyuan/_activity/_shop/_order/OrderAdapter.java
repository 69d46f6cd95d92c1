/*
 * Binds each Order to an item_order row: it shows the title, the price in points, the creation
 * time and the image, then sets up the write-off button and status label from the goods type and
 * the order state. Type 1 hides the button. Type 2 shows it, enabled for states 1 and 2 and
 * disabled as used for state 3. Rows are recycled, so any type or state outside these cases keeps
 * the previous row's texts, colors and button state.
 */
package com.lorromex.aijiyuan._activity._shop._order;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    /**
     * Package-private, so only classes in this package can create it.
     */
    OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        // Registered on every row, even when the button ends up hidden. Taps reach
        // OrderActivity.onItemChildClick through the listener set on the adapter.
        helper.addOnClickListener(R.id.tv_writeOff);
        helper.setText(R.id.tv_goods_name, item.getGoods().getGoodsTitle());
        // The int price is joined with the points suffix. For example, 300 becomes "300积分".
        helper.setText(R.id.tv_goods_price, item.getGoods().getGoodsPrice() + "积分");
        helper.setText(R.id.tv_date, item.getCreateTime());
        ImageLoader.loadImage(item.getGoods().getImgUrl(), helper.getView(R.id.iv_goods));
        if (item.getGoods().getType() == 1) {
            // Hidden for type 1, so these rows can never open the write-off dialog.
            helper.getView(R.id.tv_writeOff).setVisibility(View.GONE);
            if (item.getState() == 1) {
                helper.setText(R.id.tv_statu, "未发货");
                helper.setTextColor(R.id.tv_statu, Color.parseColor("#D81E06"));
            } else if (item.getState() == 2) {
                helper.setText(R.id.tv_statu, "已发货");
                helper.setTextColor(R.id.tv_statu, Color.parseColor("#0053ff"));
            }
        } else if (item.getGoods().getType() == 2) {
            helper.getView(R.id.tv_writeOff).setVisibility(View.VISIBLE);
            if (item.getState() == 1) {
                helper.setText(R.id.tv_writeOff, "核销");
                helper.getView(R.id.tv_writeOff).setEnabled(true);
                helper.setTextColor(R.id.tv_writeOff, Color.parseColor("#D81E06"));
                helper.setBackgroundRes(R.id.tv_writeOff, R.drawable.red_stroke_5);
                helper.setText(R.id.tv_statu, "未发货");
                helper.setTextColor(R.id.tv_statu, Color.parseColor("#D81E06"));
            } else if (item.getState() == 2) {
                helper.setText(R.id.tv_writeOff, "核销");
                helper.getView(R.id.tv_writeOff).setEnabled(true);
                helper.setTextColor(R.id.tv_writeOff, Color.parseColor("#D81E06"));
                helper.setBackgroundRes(R.id.tv_writeOff, R.drawable.red_stroke_5);
                helper.setText(R.id.tv_statu, "已发货");
                helper.setTextColor(R.id.tv_statu, Color.parseColor("#0053ff"));
            } else if (item.getState() == 3) {
                helper.setText(R.id.tv_writeOff, "已使用");
                // A disabled view fires no click, so a used order cannot reopen the write-off
                // dialog.
                helper.getView(R.id.tv_writeOff).setEnabled(false);
                helper.setTextColor(R.id.tv_writeOff, Color.parseColor("#666666"));
                helper.setBackgroundRes(R.id.tv_writeOff, R.drawable.grey_stroke_5);
                helper.setText(R.id.tv_statu, "已发货");
                helper.setTextColor(R.id.tv_statu, Color.parseColor("#0053ff"));
            }
        }
    }
}
