/*
 * Binds each CommentBean to an item_user_comment row showing avatar, nickname, praise count, text
 * and time, plus a reply label. A tap on the reply label goes to the adapter's child-click
 * listener, so the host screen decides what happens.
 */
package com.lorromex.aijiyuan._activity._community._content._details;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import bean.CommentBean;
import util.ImageLoader;

public class ContentCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public ContentCommentAdapter() {
        super(R.layout.item_user_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView iv = helper.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(item.getHeadPath(), iv);
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_like, String.valueOf(item.getPraiseNum()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.addOnClickListener(R.id.tv_reply);
        // A count of zero gets no background (resource id 0), and any other count gets the rounded
        // gray background.
        helper.setText(R.id.tv_reply, item.getReplyNum() == 0 ? "0回复" : item.getReplyNum() + "回复");
        helper.setBackgroundRes(R.id.tv_reply, item.getReplyNum() == 0 ? 0 : R.drawable.gray_d1_round_3);
    }
}
