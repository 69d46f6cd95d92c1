/*
 * Binds each VideoItem into the item_video_rank row: rank, title, publisher, like count, points
 * and cover image.
 */
package com.lorromex.aijiyuan._activity._video._rank;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import model.VideoItem;
import util.ImageLoader;

public class VideoRankAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    public VideoRankAdapter() {
        super(R.layout.item_video_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        // The rank comes from the holder's layout position and not from the data. With the single
        // header that VideoRankActivity adds at position 0, the first video sits at position 1 and
        // shows rank 1.
        helper.setText(R.id.tv_rank, String.valueOf(helper.getLayoutPosition()));
        helper.setText(R.id.tv_name, item.getVideoTitle());
        helper.setText(R.id.tv_publish, "发布者:" + item.getNickName());
        helper.setText(R.id.tv_prise, "点赞数:" + item.getCollectionNum());
        helper.setText(R.id.tv_score, "获取" + item.getPoint() + "积分");
        // The cover is loaded asynchronously from the item's image URL into iv_cover.
        ImageLoader.load(item.getImgUrl(), helper.getView(R.id.iv_cover));
    }
}
