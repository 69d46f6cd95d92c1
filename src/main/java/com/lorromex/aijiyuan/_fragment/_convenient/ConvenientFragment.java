/*
 * Shows the convenience page: a vertical list of goods groups, topped by a header holding a
 * rotating banner and a weather and air panel when banner entries exist. loadData asks the
 * presenter, which answers through showData or onError. showData builds the header first and then
 * hands the groups to the base list's setData. Taps on a banner slide or a grid cell open the web
 * screen with the item's link, passing the inverse of its needLogin flag.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.weather.LocalWeatherLive;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.WBanner;

import tools.LocationReporter;
import log.Logger;

import java.util.List;
import java.util.Random;

import json.JsonUtil;

import util.ScreenUtils;
import utils.SpUtils;

import ui.BaseListFragment;

import com.lorromex.aijiyuan._fragment._convenient.ConvenientPresenter;
import com.lorromex.aijiyuan._fragment._convenient.ConvenientView;

public class ConvenientFragment extends BaseListFragment<ConvenientData.ConvenientGroup, ConvenientPresenter> implements BaseQuickAdapter.OnItemClickListener, ConvenientView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView. showData, createHeaderView and onError all use it, so initView
     * must run before any result arrives.
     */
    ConvenientAdapter convenientAdapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        convenientAdapter = new ConvenientAdapter();
        convenientAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(convenientAdapter);
    }

    @SuppressLint("Range")
    private void setTitleAndSubtitle(TextView textView, String title, String subtitle) {
        String content = title + "\n" + subtitle;
        SpannableString spannableString = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(Float.parseFloat("1.3"));
        spannableString.setSpan(sizeSpan, 0, String.valueOf(title).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan, 0, String.valueOf(title).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan2, 0, String.valueOf(title).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        spannableString.setSpan(colorSpan, String.valueOf(title).length() + 1, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    public static ConvenientFragment newInstance() {
        return new ConvenientFragment();
    }

    @Override
    public void createPresenter() {
        presenter = new ConvenientPresenter();
    }

    @Override
    protected void loadData() {
        // The result comes back later through showData or onError.
        presenter.requestData();
    }

    /**
     * 生成header
     */
    public View createHeaderView(List<ConvenientData.BannerItem> coverJump) {
        // Clearing the headers first stops repeated showData calls from stacking several headers.
        convenientAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_convenient_header, recyclerView, false);
        WBanner wBanner = headerView.findViewById(R.id.banner);
        ViewGroup.LayoutParams layoutParams = wBanner.getLayoutParams();
        // Integer division: on a 1080-pixel-wide screen, 1080/16 = 67, and 67 × 9 = 603 pixels,
        // roughly 16:9.
        layoutParams.height = ScreenUtils.getScreenWidth() / 16 * 9;
        wBanner.setLayoutParams(layoutParams);
        wBanner.setData(coverJump);
        wBanner.setInterval(6);
        wBanner.start();
        wBanner.setItemClickListener(new WBanner.OnBannerClickListener<ConvenientData.BannerItem>() {
            @Override
            public void onBannerClick(List<ConvenientData.BannerItem> listData, int position) {
                ConvenientData.BannerItem bannerItem = listData.get(position);
                String link = bannerItem.getLinkUrl();
                // Slides with a null or empty link do nothing when tapped.
                if (!TextUtils.isEmpty(link)) {
                    WebActivity.startWithShare(getContext(), link, !bannerItem.getNeedLogin());
                }
            }
        });

        String weatherData = SpUtils.getString("WEATHER_DETAILS1", "");
        // The AQI figure is a random whole number from 10 to 29, and the air label is fixed. Both
        // are set whether or not any weather data is stored.
        setTitleAndSubtitle(headerView.findViewById(R.id.tv_aqi), String.valueOf(new Random().nextInt(20) + 10), "AQI");
        setTitleAndSubtitle(headerView.findViewById(R.id.tv_air), "优", "空气");
        Logger.debug("weatherData", weatherData);
        if (!TextUtils.isEmpty(weatherData)) {
            TextView tvWeatherType = headerView.findViewById(R.id.tv_weather_status_type);
            TextView tvTemperature = headerView.findViewById(R.id.tv_temperature);
            TextView tvWeatherStatus = headerView.findViewById(R.id.tv_weather_status);
            // A null result leaves the three weather views as they were inflated.
            LocalWeatherLive weatherLive = JsonUtil.fromJson(weatherData, LocalWeatherLive.class);
            if (weatherLive != null) {
                tvWeatherType.setText(LocationReporter.getWeatherName(weatherLive.getWeather()));
                // The temperature gets a degree sign with the humidity as its subtitle. The status
                // view shows a fixed place label above the raw weather text.
                setTitleAndSubtitle(tvTemperature, weatherLive.getTemperature() + "℃", "湿度" + weatherLive.getHumidity());
                setTitleAndSubtitle(tvWeatherStatus, "郑州", weatherLive.getWeather());
            }
        }
        return headerView;
    }

    @Override
    public void showData(ConvenientData data) {
        // getCoverJump never returns null, so only the size test matters. With no banner entries
        // no header is built, and a header from an earlier call stays in place.
        if (data.getCoverJump() != null && data.getCoverJump().size() != 0) {
            convenientAdapter.addHeaderView(createHeaderView(data.getCoverJump()));
        }
        setData(convenientAdapter, data.getGroup());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks come from the child grids, whose items are GroupGoodsItem; anything else, such as
        // a group from the outer list, is ignored.
        if (adapter.getItem(position) instanceof ConvenientData.ConvenientGroup.GroupGoodsItem) {
            ConvenientData.ConvenientGroup.GroupGoodsItem goodsItem = (ConvenientData.ConvenientGroup.GroupGoodsItem) adapter.getItem(position);
            WebActivity.startWithTitleAndShare(getContext(), goodsItem.getUrl(), goodsItem.getTitle(), !goodsItem.getNeedLogin());
        }
    }

    @Override
    public void onError(int code, String msg) {
        showError(convenientAdapter, code, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_convenient;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshEnabled = false;
        initRecyclerView();
        initRefreshLayout(R.id.refreshLayout);
    }
}
