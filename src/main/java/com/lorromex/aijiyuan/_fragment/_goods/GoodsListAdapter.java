/*
 * Binds goods items into one of two layouts, showing cover, title, prices and view count; every
 * row uses the layout chosen by setViewType. openGoods is the tap action. It first records the
 * click with the server without waiting for the answer. It then opens the goods page, either in an
 * installed app through a URL scheme or in the in-app web screen.
 */
package com.lorromex.aijiyuan._fragment._goods;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.ImageLoader;

import goods.GoodsItem;

import rx.RxSchedulers;

public class GoodsListAdapter extends BaseMultiItemQuickAdapter<GoodsItem, BaseViewHolder> {

    /**
     * 1 selects the horizontal row layout and 2 the grid cell; these are the only types the
     * constructor registers.
     */
    private int viewType = 1;

    GoodsListAdapter(List<GoodsItem> list) {
        super(list);
        addItemType(1, R.layout.item_news_goods_horizontal);
        addItemType(2, R.layout.item_news_goods_grid);
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // The lookup throws NameNotFoundException when the package is absent, and that is
            // turned into false.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开商品
     *
     * @param goodsUrl 商品地址
     * @param goodsId  商品id
     * @param source   商品来源 1-淘宝
     */
    public static void openGoods(Context context, String goodsUrl, String goodsId, int source) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("goodsId", goodsId);
        // The response is ignored and errors are only printed, so a failed record never stops the
        // goods from opening.
        AjyApplication.getApiService()
                .recordGoodsClick(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(o -> {
                }, Throwable::printStackTrace);

        if (source == 1) {
            if (isAppInstalled(context, "com.taobao.taobao")) {
                String schemaStr = "taobao://" + goodsUrl.replace("https://", "").replace("http://", "");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(schemaStr));
                // NEW_TASK lets the launch work even when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                WebActivity.start(context, goodsUrl);
            }
        } else if (source == 2) {
            WebActivity.start(context, goodsUrl);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsItem item) {
        ImageLoader.loadImage(item.getCoverUrl(), holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getGoodsTitle());
        holder.setText(R.id.tv_price, "￥" + item.getGoodsPrice());
        holder.setText(R.id.tv_original_price, "￥" + item.getPrice());
        // The struck-through original price shows only when it differs from the current price.
        // getGoodsPrice must not be null, since equals is called on it.
        holder.setGone(R.id.tv_original_price, !item.getGoodsPrice().equals(item.getPrice()));
        holder.setText(R.id.tv_look_num, String.valueOf(item.getViewNum()));

        TextView tvOri = holder.getView(R.id.tv_original_price);
        // ORs the strike-through flag into the existing paint flags, so applying it again on every
        // bind changes nothing more.
        tvOri.getPaint().setFlags(tvOri.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items the base class picks the type. Otherwise every position gets viewType,
        // whatever the item is.
        return getData().size() == 0 ? super.getItemViewType(position) : viewType;
    }
}
