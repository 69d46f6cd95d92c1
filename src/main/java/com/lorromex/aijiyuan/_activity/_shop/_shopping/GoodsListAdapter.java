/*
 * Binds shop goods to two-column grid cells showing image, price, title and a redeem label, with
 * the label turned grey when stock runs out. The label's layout-defined text and background are
 * cached in a view tag on first bind so that recycled cells can be restored. Each cell's grid
 * layout params are also given fixed margins on every bind.
 */
package com.lorromex.aijiyuan._activity._shop._shopping;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._shop.ShopGoodsList;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;
import util.ScreenUtils;

/**
 * Uses item_shoplist_goods as the layout for every row; it holds iv_goods, tv_price, tv_name and
 * tv_convert.
 */
public class GoodsListAdapter extends BaseQuickAdapter<ShopGoodsList.ShopGoods, BaseViewHolder> {
    public GoodsListAdapter() {
        super(R.layout.item_shoplist_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsList.ShopGoods item) {
        ImageLoader.loadImage(item.getImgUrl(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_price, item.getGoodsPrice() + "积分");
        helper.setText(R.id.tv_name, item.getGoodsTitle());
        TextView convert = helper.getView(R.id.tv_convert);
        // The tag is keyed by tv_convert's id and holds {original text, original background}. It
        // is read once per holder and created only on that holder's first bind, so it always keeps
        // what the layout inflated and never a sold-out state.
        Object[] defaults = (Object[]) convert.getTag(R.id.tv_convert);
        if (defaults == null) {
            defaults = new Object[]{convert.getText(), convert.getBackground()};
            convert.setTag(R.id.tv_convert, defaults);
        }
        // A zero or negative remaining count counts as sold out. The else branch is needed because
        // holders are recycled: a cell that showed a sold-out item would otherwise keep the grey
        // label when it is rebound to an item still in stock.
        if (item.getRemaindNum() <= 0) {
            helper.setText(R.id.tv_convert, "兑完");
            helper.setBackgroundRes(R.id.tv_convert, R.drawable.grey_round_3);
        } else {
            convert.setText((CharSequence) defaults[0]);
            convert.setBackground((Drawable) defaults[1]);
        }

        // The cast assumes the RecyclerView uses a GridLayoutManager, as ShoppingActivity sets up.
        // Both position parities get 8dp on the left, top and right and no bottom margin, and the
        // params are set back so the change takes effect.
        GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        if (helper.getLayoutPosition() % 2 == 0) {
            param.setMargins(ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(8.0F), 0);
        } else {
            param.setMargins(ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(8.0F), 0);
        }
        helper.itemView.setLayoutParams(param);
    }
}
