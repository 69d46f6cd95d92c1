package com.lorromex.aijiyuan._activity._news._details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import util.ImageLoader;

/**
 * Comment rows under a detail page. Reply and delete taps go to the item child click listener;
 * delete shows only on the signed-in user's own comments.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_user_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_username, item.getUserName());
        helper.setText(R.id.tv_like, String.valueOf(item.getPraiseNum()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.addOnClickListener(R.id.tv_reply, R.id.tv_delete);
        helper.setGone(R.id.tv_delete, item.getPersonId() != null && item.getPersonId().equals(BaseApplication.getInstance().getPersonId()));
    }
}
