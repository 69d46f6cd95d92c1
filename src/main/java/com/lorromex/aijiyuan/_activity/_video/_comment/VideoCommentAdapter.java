/*
 * Renders each VideoComment in item_video_comment: name, text, time, like count, avatar and a
 * reply label. The label is registered so taps on it reach the host's item-child click listener.
 */
package com.lorromex.aijiyuan._activity._video._comment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;
import videocomment.VideoComment;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {

    public VideoCommentAdapter() {
        super(R.layout.item_video_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_content, item.getComment());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Numbers are turned into text by concatenation, because setText with an int would be read
        // as a string resource id.
        helper.setText(R.id.tv_like, item.getPraiseNum() + "");
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(item.getHeadPath(), ivAvatar);
        // A count of 3 is shown as "3回复".
        helper.setText(R.id.tv_reply, item.getCount() + "回复");
        helper.addOnClickListener(R.id.tv_reply);
    }
}
