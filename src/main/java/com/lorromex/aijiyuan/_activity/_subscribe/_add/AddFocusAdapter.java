/*
 * Binds each RankUser to an item_focus row: name, a "认证领域：" field line, avatar, and a follow
 * button whose text and checked state come from isAttention.
 */
package com.lorromex.aijiyuan._activity._subscribe._add;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import user.RankUser;
import util.ImageLoader;

public class AddFocusAdapter extends BaseQuickAdapter<RankUser, BaseViewHolder> {

    public AddFocusAdapter() {
        super(R.layout.item_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUser item) {
        // Makes the follow button report child clicks, which AddFocusActivity handles as follow
        // toggles.
        helper.addOnClickListener(R.id.tv_focus);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_field, "认证领域：" + item.getField());
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_focus, item.getIsAttention() == 0 ? "关注" : "已关注");
        // Checked means not yet followed (isAttention 0); any other value shows "已关注" unchecked.
        helper.setChecked(R.id.tv_focus, item.getIsAttention() == 0);
    }

}
