/*
 * Renders each reply CommentBean into one row of item_user_comment_child. It fills the avatar,
 * name, like count, text and time from the bean's getters.
 */
package com.lorromex.aijiyuan._activity._community._content._comment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import bean.CommentBean;
import util.ImageLoader;

public class ContentCommentChildAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public ContentCommentChildAdapter() {
        super(R.layout.item_user_comment_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(item.getHeadPath(), ivAvatar);
        helper.setText(R.id.tv_username, item.getNickName());
        // The count is turned into a String first because the int overload of setText treats its
        // argument as a string resource id.
        helper.setText(R.id.tv_like, String.valueOf(item.getPraiseNum()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
