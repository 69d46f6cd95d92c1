/*
 * Fills each row of the ask-bar list from an AskBarItem. A row shows the cover and a round avatar,
 * the user name followed by a separator bar, the position, the title and the question count. A
 * countdown line is chosen from the item's computed status.
 */
package com.lorromex.aijiyuan._activity._community._askbar;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;
import util.TimeUtils;

public class AskBarAdapter extends BaseQuickAdapter<AskBarItem, BaseViewHolder> {
    AskBarAdapter() {
        super(R.layout.item_community_askbar);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskBarItem item) {
        ImageLoader.loadImage(item.getCoverUrl(), helper.getView(R.id.iv_cover));
        ImageLoader.loadCircle(item.getHeadPic(),helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserName() + "    |");
        helper.setText(R.id.tv_describe, item.getPosition());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_question, String.valueOf(item.getQuestionNum()));
        // 将活动开始日期转换为long类型（毫秒数）
        long startTime = TimeUtils.toMillis(item.getBeginTime());
        // 将活动结束日期转换为long类型（毫秒数）
        long endTime = TimeUtils.toMillis(item.getEndTime());
        // 获取当前时间的long类型（毫秒数）
        long currentTime = System.currentTimeMillis();
        // getStatus returns only 1, 2 or 3, so one branch always sets tv_date and a recycled row
        // never keeps stale text. Status 2 counts down to the end and status 1 to the start; an
        // end 90,000 ms away passes 90000 to formatRemaining.
        if (item.getStatus() == 3) {
            helper.setText(R.id.tv_date, "活动已结束");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_date, "距结束还有" + TimeUtils.formatRemaining(endTime - currentTime));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_date, "距离活动开始还有" + TimeUtils.formatRemaining(startTime - currentTime));
        }
    }
}
