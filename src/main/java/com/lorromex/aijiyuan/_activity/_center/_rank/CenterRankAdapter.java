/*
 * Draws one team row per CenterRankBean: its rank, team name and total count.
 */
package com.lorromex.aijiyuan._activity._center._rank;

import centerrank.CenterRankBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

class CenterRankAdapter extends BaseQuickAdapter<CenterRankBean, BaseViewHolder> {

    public CenterRankAdapter() {
        super(R.layout.item_center_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterRankBean item) {
        // The header view takes position 0, so the layout position is the rank
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getLayoutPosition()));
        helper.setText(R.id.tv_name, item.getTeamName());
        // The count gets 次 appended, so a total of 12 shows as 12次.
        helper.setText(R.id.tv_num, item.getTotalNum() + "次");
    }
}
