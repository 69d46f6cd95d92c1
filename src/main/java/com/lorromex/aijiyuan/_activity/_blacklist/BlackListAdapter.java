/*
 * Binds each RankUser row to item_blacklist, showing the nickname and head image. It registers
 * tv_cancel for child clicks, which the activity's onItemChildClick receives to start a removal.
 */
package com.lorromex.aijiyuan._activity._blacklist;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import user.RankUser;
import util.ImageLoader;

public class BlackListAdapter extends BaseQuickAdapter<RankUser, BaseViewHolder> {
    public BlackListAdapter() {
        super(R.layout.item_blacklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUser item) {
        helper.addOnClickListener(R.id.tv_cancel);
        helper.setText(R.id.tv_name, item.getNickName());
        ImageLoader.load(item.getHeadPath(), helper.getView(R.id.iv_avatar));
    }
}
