/*
 * Binds one TypePodcastItem per row of item_podcast_type: title, view count, creation time, and
 * the cover loaded into iv_avatar.
 */
package com.lorromex.aijiyuan._activity._podcast._type;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class PodcastTypeAdapter extends BaseQuickAdapter<PodcastTypeInfo.TypePodcastItem, BaseViewHolder> {

    public PodcastTypeAdapter() {
        super(R.layout.item_podcast_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, PodcastTypeInfo.TypePodcastItem item) {
        helper.setText(R.id.tv_title, item.getPodcastName());
        // Appending "" turns the int into a String, so setText shows the number instead of looking
        // it up as a resource id.
        helper.setText(R.id.tv_play_num, item.getViewNum() + "");
        helper.setText(R.id.tv_play_time, item.getCreateTime());

        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.loadImage(item.getPodcastCover(), imageView);
    }
}
