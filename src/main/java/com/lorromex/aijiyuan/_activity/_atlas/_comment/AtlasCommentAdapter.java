/*
 * Binds each comment's author name, text, time, avatar and reply count into a list row.
 */
package com.lorromex.aijiyuan._activity._atlas._comment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import comment.Comment;
import util.ImageLoader;

public class AtlasCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public AtlasCommentAdapter() {
        super(R.layout.item_video_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(item.getHeadPath(), imageView);
        // Shows the count followed by the reply label, so 3 replies reads "3回复".
        helper.setText(R.id.tv_reply, item.getReplyNum() + "回复");
        // Registers the reply label for child clicks, which AtlasCommentActivity's
        // onItemChildClick handles.
        helper.addOnClickListener(R.id.tv_reply);
    }
}
