/*
 * Runs a full-screen guide of six pages in a ViewPager, one inflated layout per page. Tapping the
 * image on a page moves to the next page. On the last page, the tap stores "guide" as false and
 * starts MainActivity. The order in which guideViews is filled fixes the page indices that onClick
 * jumps to.
 */
package com.lorromex.aijiyuan._activity._guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import guide.GuidePagerAdapter;
import utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private GuidePagerAdapter guideAdapter;
    /**
     * The list index is the page index; onClick depends on this order.
     */
    private List<View> guideViews;

    private void initViewPager() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        guideViews = new ArrayList<>();
        guideViews.add(mInflater.inflate(R.layout.layout_guide_search, null));
        guideViews.add(mInflater.inflate(R.layout.layout_guide_publish, null));
        guideViews.add(mInflater.inflate(R.layout.layout_guide_content, null));
        guideViews.add(mInflater.inflate(R.layout.layout_guide_video, null));
        guideViews.add(mInflater.inflate(R.layout.layout_guide_message, null));
        guideViews.add(mInflater.inflate(R.layout.layout_guide_mine, null));
        // Each layout must contain the image id looked up here; otherwise findViewById returns
        // null and the call throws.
        guideViews.get(0).findViewById(R.id.iv_search).setOnClickListener(this);
        guideViews.get(1).findViewById(R.id.iv_publish).setOnClickListener(this);
        guideViews.get(2).findViewById(R.id.iv_content).setOnClickListener(this);
        guideViews.get(3).findViewById(R.id.iv_video).setOnClickListener(this);
        guideViews.get(4).findViewById(R.id.iv_message).setOnClickListener(this);
        guideViews.get(5).findViewById(R.id.iv_mine).setOnClickListener(this);
        guideAdapter = new GuidePagerAdapter(guideViews,this);
        viewPager.setAdapter(guideAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // The image on page i moves to page i+1. For example, iv_video sits on page 3 and moves to
        // page 4, the message page. Only iv_mine, on the last page, leaves the guide.
        switch (v.getId()) {
            case R.id.iv_search:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_publish:
                viewPager.setCurrentItem(2);
                break;
            case R.id.iv_content:
                viewPager.setCurrentItem(3);
                break;
            case R.id.iv_video:
                viewPager.setCurrentItem(4);
                break;
            case R.id.iv_message:
                viewPager.setCurrentItem(5);
                break;
            case R.id.iv_mine:
                // the guide has been seen, do not show it again
                SpUtils.put("guide", false);
                MainActivity.start(this);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The inherited fullScreen flag is set before the pager is built.
        fullScreen = true;
        initViewPager();
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
}
