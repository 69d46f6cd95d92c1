/*
 * Binds one hot-goods cell for the shop grid: image, price with a suffix, title, and a convert
 * button that shows a sold-out label and grey background when the remaining count is zero or
 * below. The button's original text and background from the layout are cached on the view, so a
 * recycled cell can restore them.
 */
package com.lorromex.aijiyuan._activity._shop;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;
import util.ScreenUtils;

public class ShopAdapter extends BaseQuickAdapter<ShopData.HotGoods, BaseViewHolder> {

    public ShopAdapter() {
        super(R.layout.item_shoplist_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopData.HotGoods item) {
        ImageLoader.loadImage(item.getImgUrl(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_price, item.getGoodsPrice() + "积分");
        helper.setText(R.id.tv_name, item.getGoodsTitle());
        TextView tvConvert = helper.getView(R.id.tv_convert);
        // On a view's first bind, its layout text and background are saved under its own id as the
        // tag key; later binds reuse that copy, because the sold-out branch overwrites both.
        if (tvConvert.getTag(R.id.tv_convert) == null) {
            tvConvert.setTag(R.id.tv_convert, new Object[]{tvConvert.getText(), tvConvert.getBackground()});
        }
        if (item.getRemaindNum() <= 0){
            helper.setText(R.id.tv_convert, "兑完");
            helper.setBackgroundRes(R.id.tv_convert, R.drawable.grey_round_3);
        } else {
            Object[] inStock = (Object[]) tvConvert.getTag(R.id.tv_convert);
            tvConvert.setText((CharSequence) inStock[0]);
            tvConvert.setBackground((Drawable) inStock[1]);
        }
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // The header occupies position 0, so the first goods cell is at 1 and gets 8dp left and
        // 4dp right, and the cell at 2 gets 4dp left and 8dp right.
        if (helper.getLayoutPosition() % 2 == 0) {
            layoutParams.setMargins(ScreenUtils.dp2px(4), 0, ScreenUtils.dp2px(8), ScreenUtils.dp2px(8));
        } else {
            layoutParams.setMargins(ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(4), ScreenUtils.dp2px(8));
        }
        helper.itemView.setLayoutParams(layoutParams);
    }
}
