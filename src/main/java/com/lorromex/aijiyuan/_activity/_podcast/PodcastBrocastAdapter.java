/*
 * Feeds the broadcast station strip as a looping list. getItemCount reports Integer.MAX_VALUE, and
 * getItem and getItemViewType map any position onto the data by modulo, so the stations repeat.
 * convert loads each logo, enlarges only the logo at selectedPosition to 1.3 times, and registers
 * avatar taps for the item child click listener.
 */
package com.lorromex.aijiyuan._activity._podcast;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._podcast.PodcastResponse.Broadcast;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class PodcastBrocastAdapter extends BaseQuickAdapter<Broadcast, BaseViewHolder> {

    /**
     * A raw layout position in the looping list, not a data index. -1 means nothing is enlarged.
     * Only the copy at exactly this position is highlighted.
     */
    private int selectedPosition = -1;

    public PodcastBrocastAdapter() {
        super(R.layout.item_podcast_broadcast);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is refreshed, so the previously enlarged logo is reset to scale 1.0.
        notifyDataSetChanged();
    }

    // Positions wrap around the data so the list scrolls endlessly
    @Override
    public Broadcast getItem(int position) {
        // For example, with 4 stations, position 1073741823 maps to 1073741823 % 4 = 3.
        return super.getItem(position % getData().size());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % getData().size());
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected void convert(BaseViewHolder holder, Broadcast item) {
        ImageLoader.load(item.getLogoUrl(), holder.getView(R.id.iv_avatar));
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.getView(R.id.iv_avatar).setScaleX(1.3f);
            holder.getView(R.id.iv_avatar).setScaleY(1.3f);
        } else {
            holder.getView(R.id.iv_avatar).setScaleX(1.0f);
            holder.getView(R.id.iv_avatar).setScaleY(1.0f);
        }
        holder.addOnClickListener(R.id.iv_avatar);
    }
}
