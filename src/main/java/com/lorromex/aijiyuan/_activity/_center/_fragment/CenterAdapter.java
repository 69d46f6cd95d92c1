/*
 * Renders task rows in one of two layouts, chosen once for the whole list by the constructor's
 * type (1 with cover, 2 without) rather than per item. For each row, convert fills the title, the
 * creation time with the distance in km, a level label and colour, and a join-button label and
 * background for the task state. The reason text is shown only for state 7, and its taps go to the
 * adapter's child-click listener. getItemViewType hands every position the same fixed type once
 * data exists.
 */
package com.lorromex.aijiyuan._activity._center._fragment;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import log.Logger;
import util.ImageLoader;
import task.TaskItem;

import java.util.List;

public class CenterAdapter extends BaseMultiItemQuickAdapter<TaskItem, BaseViewHolder> {


    /**
     * Layout key for every row, set by the constructor; getItemViewType returns it, so it must
     * equal one of the two keys registered there.
     */
    int viewType;

    public CenterAdapter(List<TaskItem> data, int type) {
        super(data);
        viewType = type;
        addItemType(1, R.layout.item_center_list);
        addItemType(2, R.layout.item_center_list_no_photo);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {
        Logger.log("CenterAdapter", getItemCount() + "----");
        // getCover() is expected non-null here because equals is called on it; an empty string
        // falls to the next branch, and only type 1 touches iv_cover at all.
        if (viewType == 1 && !item.getCover().equals("")) {
            helper.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
            ImageLoader.load(item.getCover(), helper.getView(R.id.iv_cover));
        } else if (viewType == 1) {
            // Clears any picture left from an earlier bind of this recycled view before hiding it.
            ImageLoader.loadResource(0, helper.getView(R.id.iv_cover));
            helper.getView(R.id.iv_cover).setVisibility(View.GONE);
        }
        // This is the only child view registered for clicks, so the fragment's onItemChildClick
        // always means the reason text was tapped.
        helper.addOnClickListener(R.id.tv_reason);
        helper.setText(R.id.tv_title, item.getTaskName());
        // Multiplying by 1.0d forces floating division, turning metres into kilometres: 1234
        // becomes 1.234 and is printed as "1.23".
        String distance = String.format("%.2f", (item.getDistance() * 1.0d / 1000));
        helper.setText(R.id.tv_detail, item.getCreateTime() + " | " + distance + "km");

        // Only level 1 counts as normal (grey); any other value, not just one code, is shown as
        // urgent in red.
        if (item.getTaskLevel() == 1) {
            helper.setText(R.id.tv_state, "● 正常");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#999999"));
        } else {
            helper.setText(R.id.tv_state, "● 紧急");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#FF6057"));
        }

        // States 0 and 1 share the pending-review label. Only state 7 (rejected) shows the reason
        // view. A state not listed here leaves tv_join and tv_reason as this recycled view last
        // had them.
        switch (item.getTaskState()) {
            case 1:
            case 0:
                helper.getView(R.id.tv_reason).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.tv_join, R.drawable.gray_round_50);
                helper.setText(R.id.tv_join, "待审核");
                break;
            case 2:
                helper.getView(R.id.tv_reason).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.tv_join, R.drawable.red_round_50);
                helper.setText(R.id.tv_join, "立即参与");
                break;
            case 3:
                helper.getView(R.id.tv_reason).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.tv_join, R.drawable.gray_round_50);
                helper.setText(R.id.tv_join, "进行中");
                break;
            case 4:
                helper.getView(R.id.tv_reason).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.tv_join, R.drawable.gray_round_50);
                helper.setText(R.id.tv_join, "已结束");
                break;
            case 5:
                helper.getView(R.id.tv_reason).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.tv_join, R.drawable.gray_round_50);
                helper.setText(R.id.tv_join, "已撤回");
                break;
            case 6:
                helper.getView(R.id.tv_reason).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.tv_join, R.drawable.gray_round_50);
                helper.setText(R.id.tv_join, "已评价");
                break;
            case 7:
                helper.getView(R.id.tv_reason).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.tv_join, R.drawable.gray_round_50);
                helper.setText(R.id.tv_join, "已驳回");
                break;

        }

    }

    @Override
    public int getItemViewType(int position) {
        // With no data the base class picks the type, which lets its empty view appear; otherwise
        // every position reports viewType.
        if (getData().size() == 0) {
            return super.getItemViewType(position);
        }
        return viewType;
    }
}
