/*
 * Binds each reply to an item_user_comment_child row, filling in the avatar through ImageLoader,
 * the like count, the time, the user name and the text. The parent comment is not one of these
 * rows; the activity adds it as a header view.
 */
package com.lorromex.aijiyuan._activity._video._comment._child;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import videocomment.VideoComment;

import util.ImageLoader;

public class VideoCommentChildAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {

    public VideoCommentChildAdapter() {
        super(R.layout.item_user_comment_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        // 设置头像
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(item.getHeadPath(),ivAvatar);
        // 设置点赞数
        helper.setText(R.id.tv_like, String.valueOf(item.getPraiseNum()));
        // 设置时间
        helper.setText(R.id.tv_time, item.getCreateTime());
        // 设置用户名和评论内容
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_content, item.getComment());
    }
}
