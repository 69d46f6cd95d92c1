/*
 * Renders each RankUser as an item_focus row showing name, field label and avatar. The row also
 * has a follow button whose text and checked state come from isAttention.
 */
package com.lorromex.aijiyuan._activity._focus;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import user.RankUser;
import util.ImageLoader;

public class FocusAdapter extends BaseQuickAdapter<RankUser, BaseViewHolder> {

    public FocusAdapter() {
        super(R.layout.item_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUser item) {
        // Registering tv_focus sends its taps to FocusActivity.onItemChildClick rather than to the
        // row click.
        helper.addOnClickListener(R.id.tv_focus);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_field, "认证领域：" + item.getField());
        ImageLoader.loadImage(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        // isAttention 0 shows the follow label with the button checked; any other value shows the
        // followed label, unchecked.
        helper.setText(R.id.tv_focus, item.getIsAttention()==0 ? "关注" : "已关注");
        helper.setChecked(R.id.tv_focus, item.getIsAttention()==0);
    }
}
