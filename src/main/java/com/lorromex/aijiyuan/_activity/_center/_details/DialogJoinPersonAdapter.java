/*
 * Binds each VolunteerInfo to an item_dialog_join_person row, loading the avatar from its head
 * path and showing the volunteer's name.
 */
package com.lorromex.aijiyuan._activity._center._details;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

class DialogJoinPersonAdapter extends
        BaseQuickAdapter<VolunteerInfo, BaseViewHolder> {

    public DialogJoinPersonAdapter() {
        super(R.layout.item_dialog_join_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerInfo item) {
        ImageLoader.loadImage(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getVolunteerName());
    }
}
