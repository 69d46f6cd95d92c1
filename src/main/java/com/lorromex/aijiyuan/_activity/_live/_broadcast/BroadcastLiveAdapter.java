/*
 * Binds each LiveChannel to an item_visual_one_photo_left row: its name, its channel text, its
 * logo loaded from a URL, and the visual_pause icon.
 */
package com.lorromex.aijiyuan._activity._live._broadcast;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import live.LiveChannel;
import util.ImageLoader;

public class BroadcastLiveAdapter extends BaseQuickAdapter<LiveChannel, BaseViewHolder> {

    public BroadcastLiveAdapter() {
        super(R.layout.item_visual_one_photo_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChannel item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_describe, item.getChannel());
        ImageLoader.loadImage(item.getLogoUrl(), helper.getView(R.id.iv_cover));
        // The pause drawable is set on every bind, whatever the item's play status.
        ImageLoader.displayResource(R.drawable.visual_pause, helper.getView(R.id.iv_stop));
    }
}
