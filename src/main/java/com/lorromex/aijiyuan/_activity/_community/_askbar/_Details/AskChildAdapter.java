/*
 * Binds one reply row inside a question's nested list: avatar, name, date and text. The date is
 * shown as stored, since AskReply.getCreateTime does no formatting.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class AskChildAdapter extends BaseQuickAdapter<AskBarDetailsBean.AskQuestion.AskReply, BaseViewHolder> {

    public AskChildAdapter() {
        super(R.layout.item_ask_bar_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskBarDetailsBean.AskQuestion.AskReply item) {
        ImageLoader.loadAvatar(item.getHeadPic(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
