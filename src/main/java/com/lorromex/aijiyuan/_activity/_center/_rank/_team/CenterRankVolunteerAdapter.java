/*
 * Draws one volunteer row: the avatar loaded from the head path through ImageLoader, the
 * volunteer's name, and the total count with 次 appended, so 5 shows as 5次.
 */
package com.lorromex.aijiyuan._activity._center._rank._team;


import centerrank.CenterRankBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

class CenterRankVolunteerAdapter extends BaseQuickAdapter<CenterRankBean.VolunteerBean, BaseViewHolder> {
    public CenterRankVolunteerAdapter() {
        super(R.layout.item_center_volunteer_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterRankBean.VolunteerBean item) {
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getVolunteerName());
        helper.setText(R.id.tv_num, item.getTotalNum() + "次");
    }
}
