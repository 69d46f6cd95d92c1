/*
 * A points-shop screen fetches one shop payload and builds the page from it: a header with the
 * user's points, an image banner and four shortcut buttons, above a two-column grid of hot goods.
 * requestData asks the presenter to load the payload, and the presenter answers through
 * showShopData or showError. showShopData keeps the payload in shopData and rebuilds the header
 * each time. The banner and grid click handlers read that stored payload, so they depend on a
 * successful load having arrived first.
 */
package com.lorromex.aijiyuan._activity._shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._shop._detail.GoodsDetailActivity;
import com.lorromex.aijiyuan._activity._shop._order.OrderActivity;
import com.lorromex.aijiyuan._activity._shop._shopping.ShoppingActivity;
import com.lorromex.aijiyuan._activity._shop._task.TaskActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;
import com.youth.banner.Banner;

import config.ApiConfig;
import com.youth.banner.listener.OnBannerListener;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseRefreshActivity<ShopData.HotGoods, ShopPresenter>
        implements ShopView, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, OnBannerListener {

    /**
     * Assigned by ShopActivity_ViewBinding from the activity_shop layout, so it is only usable
     * after binding.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * The latest payload from showShopData; banner and grid clicks index into its banner list and
     * pass its points total onward.
     */
    ShopData shopData;
    /**
     * This field and tvScore point into the current header view and are reassigned each time
     * createHeaderView runs.
     */
    Banner bannerView;
    ShopAdapter goodsAdapter;
    TextView tvScore;

    @Override
    public void initView() {
        // requestData dereferences presenter, so it must be created before any load is requested.
        presenter = new ShopPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarTitle("积分商城");
        initRefreshLayout(R.id.refreshLayout);
        // Needs rvGoods to be bound already, because the adapter is attached to it here.
        initGoodsList();
    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void requestData() {
        presenter.loadShopData();
    }

    private void initGoodsList() {
        // Two spans; ShopAdapter alternates each cell's side margins by position parity to match
        // this column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(gridLayoutManager);
        goodsAdapter = new ShopAdapter();
        goodsAdapter.setOnItemClickListener(this);
        goodsAdapter.bindToRecyclerView(rvGoods);
    }

    private View createHeaderView() {
        // Inflated with no parent and then added as an adapter header rather than to the activity
        // layout.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shop_new_header, null);
        tvScore = view.findViewById(R.id.tv_score);
        // All four header controls share onClick, which dispatches on the view id.
        view.findViewById(R.id.tv_enter_order).setOnClickListener(this);
        view.findViewById(R.id.iv_sign).setOnClickListener(this);
        view.findViewById(R.id.iv_task).setOnClickListener(this);
        view.findViewById(R.id.iv_convert).setOnClickListener(this);
        bannerView = view.findViewById(R.id.banner);
        return view;
    }

    /**
     * Image URLs are added in bannerList order, so slide index i in OnBannerClick refers to
     * bannerList.get(i).
     */
    private void setupBanner(List<ShopData.ShopBanner> bannerList) {
        List<String> images = new ArrayList<>();
        for (ShopData.ShopBanner banner : bannerList) {
            images.add(banner.getBannerUrl());
        }
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        // 16:9 banner height
        params.height = ScreenUtils.getScreenWidth() / 16 * 9;
        bannerView.setLayoutParams(params);
        bannerView.setImages(images);
        bannerView.setIndicatorGravity(7);
        bannerView.setOnBannerListener(this);
        // Called last, after the images and the click listener are set.
        bannerView.start();
    }

    @Override
    public void showError(int errorCode, String error) {
        onLoadFailed(goodsAdapter, errorCode, error);
    }

    @Override
    public void OnBannerClick(int i) {
        // A banner of type 1 opens goods detail with its goodsId and the current points; any other
        // type opens its bannerLink in a web page.
        if (shopData.getBannerList().get(i).getType() == 1) {
            GoodsDetailActivity.start(this, shopData.getBannerList().get(i).getGoodsId(), shopData.getIntegralNum());
        } else {
            WebActivity.start(this, shopData.getBannerList().get(i).getBannerLink());
        }
    }

    @Override
    public void showShopData(ShopData shopData) {
        // Stored before the header is rebuilt, so the click handlers see the same payload that is
        // on screen.
        this.shopData = shopData;
        // The old header is removed first so repeated loads do not stack headers; the new header
        // also rebinds tvScore and bannerView.
        goodsAdapter.removeAllHeaderView();
        goodsAdapter.addHeaderView(createHeaderView());
        showListData(goodsAdapter, shopData.getHot());
        int score = shopData.getIntegralNum();
        // Concatenation with an empty string turns the int into text, so setText gets a string
        // rather than a resource id.
        tvScore.setText(score + "");
        setupBanner(shopData.getBannerList());
        // The single response carries the whole list, so paging is turned off.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_enter_order:
                OrderActivity.start(this);
                break;
            case R.id.iv_sign:
                // The sign-in page is a server URL built from BASE_URL and shown in WebActivity
                // under the given title.
                WebActivity.startWithTitle(this, ApiConfig.BASE_URL + "api/page/signInPage", "每日签到");
                break;
            case R.id.iv_task:
                TaskActivity.start(this);
                break;
            case R.id.iv_convert:
                ShoppingActivity.start(this);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped goods with its id and the points total from the stored payload.
        GoodsDetailActivity.start(this, goodsAdapter.getItem(position).getGoodsId(), shopData.getIntegralNum());
    }
}
