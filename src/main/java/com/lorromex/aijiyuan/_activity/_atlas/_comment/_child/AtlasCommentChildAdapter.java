/*
 * Adapter for the reply list: it inflates item_user_comment_child for each row and copies one
 * Comment's avatar, time, name and content into it.
 */
package com.lorromex.aijiyuan._activity._atlas._comment._child;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import comment.Comment;

import util.ImageLoader;

public class AtlasCommentChildAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public AtlasCommentChildAdapter() {
        super(R.layout.item_user_comment_child);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Comment atlasCommentBean) {
        ImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(atlasCommentBean.getHeadPath(), ivAvatar);
        baseViewHolder.setText(R.id.tv_time, atlasCommentBean.getCreateTime());
        baseViewHolder.setText(R.id.tv_username, atlasCommentBean.getNickName());
        baseViewHolder.setText(R.id.tv_content, atlasCommentBean.getContent());

    }
}
