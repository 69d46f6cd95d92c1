/*
 * Fills one row of the community activity list from an ActivityBean each time BaseQuickAdapter
 * calls convert for a position. The row shows popularity from the join count, the cover, the
 * title, a status badge and an optional location. A joined item always gets the gray joined badge,
 * and only otherwise does the clock-based status choose among three labels.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class ActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    public ActivityAdapter() {
        super(R.layout.item_community_activities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        helper.setText(R.id.tv_popularity, "人气:" + item.getJoinNum());

        ImageLoader.loadImage(item.getCoverUrl(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        if (item.getIsJoin() == 1) {
            helper.setText(R.id.tv_status, "已参加");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#f5f5f5"));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.gray_round_3);
        } else {
            // getStatus reads the current clock, so the badge is recomputed on every bind, and a
            // row bound again after the end time switches to the ended label.
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_status, "未开始");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FF6057"));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.red_stroke_3);
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_status, "进行中");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FF6057"));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.red_stroke_3);
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.tv_status, "已结束");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#f5f5f5"));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.gray_round_3);
            }
        }
        // An empty address hides the location line instead of showing a blank row.
        if(item.getAddress().equals("")) {
            helper.getView(R.id.tv_location).setVisibility(View.GONE);
        }else {
            // Visibility is reset here because view holders are recycled, and a row that hid its
            // location for an earlier item would otherwise stay hidden.
            helper.getView(R.id.tv_location).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_location, item.getAddress());
        }
    }

}
