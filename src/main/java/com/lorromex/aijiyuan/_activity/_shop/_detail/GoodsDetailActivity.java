/*
 * Shows one shop item with its name, price, stock, sponsor, image banner and a web description,
 * and decides whether the convert button can be used. initView reads goodsId and the caller's
 * points from the intent, sets up the WebView and sizes the banner; initData then asks
 * GoodsDetailPresenter, which calls showGoodsDetail. A tap on convert opens ConvertActivity with
 * the same goodsId.
 */
package com.lorromex.aijiyuan._activity._shop._detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._shop._convert.ConvertActivity;
import com.lorromex.aijiyuan._utils.WebViewHelper;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.widget.WBanner;

import goodsdetail.GoodsDetail;
import com.lorromex.aijiyuan._activity._shop._detail.GoodsDetailPresenter;
import com.lorromex.aijiyuan._activity._shop._detail.GoodsDetailView;

import util.ScreenUtils;
import listener.OnPageSelectedListener;
import config.ApiConfig;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailView, OnPageSelectedListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner)
    WBanner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_rest)
    TextView tvGoodsRest;
    @BindView(R.id.tv_goods_sponsor)
    TextView tvGoodsSponsor;
    @BindView(R.id.tv_convert)
    TextView tvConvert;
    @BindView(R.id.rl_convert)
    RelativeLayout rlConvert;
    @BindView(R.id.webView)
    WebView webView;

    private String goodsId;
    /**
     * The user's points, supplied by the caller through start; they are compared with the item
     * price to decide whether convert is allowed.
     */
    private int integralNum;

    @Override
    public void createPresenter() {
        presenter = new GoodsDetailPresenter();
    }

    public static void start(Context context, String goodsId, int integralNum) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("integralNum", integralNum);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter.getGoodsDetail(goodsId);
    }

    @Override
    public void showGoodsDetail(GoodsDetail data) {
        //商品详情
        tvGoodsName.setText(data.getGoodsTitle());
        tvGoodsPrice.setText(data.getGoodsPrice() + "积分");
        tvGoodsRest.setText("剩余:" + data.getRemaindNum());
        tvGoodsSponsor.setText("商品提供:" + data.getSponsorName());

        // Checks run as stock, then points, then per-person remainder, and only the first failure
        // sets the text; for example, stock 0 with price 500 and 300 points shows the sold-out
        // text. If none fails, the button keeps its layout state.
        if (data.getRemaindNum() <= 0) {
            tvConvert.setEnabled(false);
            tvConvert.setText("已兑完");
            tvConvert.setBackground(getResources().getDrawable(R.drawable.grey_round_3));
        } else if (data.getGoodsPrice() > integralNum) {
            tvConvert.setEnabled(false);
            tvConvert.setText("积分不足");
            tvConvert.setBackground(getResources().getDrawable(R.drawable.grey_round_3));
        } else if (data.getPersonNum() <= 0) {
            tvConvert.setEnabled(false);
            tvConvert.setText("达到上限");
            tvConvert.setBackground(getResources().getDrawable(R.drawable.grey_round_3));
        }

        //大图轮播
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Integer division runs first, so a width of 1080 gives 67 times 9, which is 603 pixels.
        layoutParams.height = ScreenUtils.getScreenWidth() / 16 * 9;
        banner.setLayoutParams(layoutParams);

        //大图
        banner.setBannerStyle(1);
        banner.setBackground(null);
        banner.setImages(data.getImgList());
        banner.start();

        //商品介绍
        String url = ApiConfig.BASE_URL + "api/page/goPage?objectId=" + goodsId + "&type=1";
        webView.loadUrl(url);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        immersiveStatusBar = false;
        statusBarDarkFont = false;
        setTitleText("商品兑换");
        goodsId = getIntent().getStringExtra("goodsId");
        // With no extra the points default to 0, so any item priced above 0 shows the
        // not-enough-points state.
        integralNum = getIntent().getIntExtra("integralNum", 0);
        WebViewHelper webViewHelper = new WebViewHelper();
        webViewHelper.setupWebView(webView);

        //大图轮播
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth() / 16 * 9;
        banner.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @OnClick(R.id.tv_convert)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_convert) {
            // Only the id is passed; the confirm screen loads the item details again itself.
            ConvertActivity.start(this, goodsId);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }
}
