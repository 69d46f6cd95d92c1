/*
 * Renders one task row: a title with progress, the score reward, and a button styled by completion
 * state.
 */
package com.lorromex.aijiyuan._activity._shop._task;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import task.TaskItem;

public class TaskAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder> {
    public TaskAdapter() {
        super(R.layout.item_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {
        // The progress shown is myScore divided by score, over num. For example, myScore 20, score
        // 10 and num 3 put 2 and /3 inside the brackets.
        helper.setText(R.id.tv_title, item.getDescription() + "/" + item.getContent() + "(" + item.getMyScore() / item.getScore() + "/" + item.getNum() + ")");
        helper.setText(R.id.tv_score, "积分   +" + item.getScore());
        // Only an isComplete value of 0 registers iv_complete for child clicks, which are what
        // TaskActivity handles. Any other value is styled as done.
        if (item.getIsComplete() == 0) {
            helper.addOnClickListener(R.id.iv_complete);
            helper.setBackgroundRes(R.id.iv_complete, R.drawable.red_round_50);
            helper.setTextColor(R.id.iv_complete, Color.parseColor("#f5f5f5"));
            helper.setText(R.id.iv_complete, "去完成");
        } else {
            helper.setBackgroundRes(R.id.iv_complete, R.drawable.grey_round_50);
            helper.setTextColor(R.id.iv_complete, Color.parseColor("#666666"));
            helper.setText(R.id.iv_complete, "已完成");
        }
    }
}
