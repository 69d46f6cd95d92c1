/*
 * Shows a paged two-column grid of redeemable goods and opens a goods detail screen on tap.
 * BaseRefreshActivity drives loading: loadData passes its pageNum to ShoppingPresenter. The
 * presenter calls back showGoods or showError, which hand the page or the error to the base
 * class's setPageData or showLoadError. The last response is kept so a tap can pass its points
 * total along with the tapped goods id.
 */
package com.lorromex.aijiyuan._activity._shop._shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._shop.ShopGoodsList;
import com.lorromex.aijiyuan._activity._shop._detail.GoodsDetailActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

public class ShoppingActivity extends BaseRefreshActivity<ShopGoodsList.ShopGoods, ShoppingPresenter> implements ShoppingView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    private GoodsListAdapter goodsAdapter;
    /**
     * Holds the most recent page response. It is replaced on every successful load, so the points
     * passed on click come from the latest page fetched.
     */
    ShopGoodsList shopData;

    /**
     * Must run after view binding has filled rvGoods. bindToRecyclerView attaches the adapter and
     * gives it a reference to the list, which the base class's paging helpers use.
     */
    private void initRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(gridLayoutManager);
        goodsAdapter = new GoodsListAdapter();
        goodsAdapter.setOnItemClickListener(this);
        goodsAdapter.bindToRecyclerView(rvGoods);
    }

    /**
     * Launches the screen with no extras; nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShoppingActivity.class);
        context.startActivity(starter);
    }

    /**
     * Only creates the presenter. The list is built later in initData.
     */
    @Override
    public void initView() {
        presenter = new ShoppingPresenter();
    }

    @Override
    public void showError(int errCode, String errInfo) {
        showLoadError(goodsAdapter, errCode, errInfo);
    }

    /**
     * The empty string is sent as the goods title, so no title text is supplied with the request.
     */
    @Override
    protected void loadData() {
        presenter.loadGoods(pageNum, "");
    }

    /**
     * Stores the whole response before handing its goods list to setPageData, which adds the page
     * to goodsAdapter.
     */
    @Override
    public void showGoods(ShopGoodsList goodsList) {
        shopData = goodsList;
        setPageData(goodsAdapter, goodsList.getGoodsList());
    }

    /**
     * Looks the item up by adapter position and passes its id with the points from shopData. Taps
     * are only possible once a page has loaded, and by then shopData has been set.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopGoodsList.ShopGoods goods = goodsAdapter.getItem(position);
        GoodsDetailActivity.start(this, goods.getGoodsId(), shopData.getIntegralNum());
    }

    /**
     * Sets the title, wires the refresh layout, then builds the grid, in that order.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("积分兑换");
        initRefreshLayout(R.id.refreshLayout);
        initRecycler();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }
}
