/*
 * Shows each podcast category as a row with its name and a nested list of its podcasts. convert
 * gives every row a new ProgramAdapter filled with the category's list. It also copies the outer
 * adapter's item click listener into it, so a single listener receives taps on categories and on
 * podcasts and tells them apart by adapter type.
 */
package com.lorromex.aijiyuan._activity._podcast;


import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._podcast.PodcastResponse.PodcastType;
import com.lorromex.aijiyuan._activity._podcast.PodcastResponse.PodcastType.Podcast;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class PodcastAdapter extends BaseQuickAdapter<PodcastType, BaseViewHolder> {

    PodcastAdapter() {
        super(R.layout.item_podcast);
    }

    @Override
    protected void convert(BaseViewHolder helper, PodcastType item) {
        helper.setText(R.id.tv_title, item.getTypeName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new inner adapter is created on every bind, so a recycled row replaces its previous
        // adapter instead of reusing it.
        ProgramAdapter programAdapter = new ProgramAdapter();
        recyclerView.setAdapter(programAdapter);
        programAdapter.setNewData(item.getList());
        // The listener is copied at bind time. It must therefore be set on the outer adapter
        // before rows are bound, or the inner lists get none.
        programAdapter.setOnItemClickListener(getOnItemClickListener());
    }

    public class ProgramAdapter extends BaseQuickAdapter<Podcast, BaseViewHolder> {
        public ProgramAdapter() {
            super(R.layout.item_podcast_child);
        }

        @Override
        protected void convert(BaseViewHolder holder, Podcast item) {
            ImageLoader.load(item.getPodcastCover(), holder.getView(R.id.iv_cover));
            holder.setText(R.id.tv_name, item.getPodcastName());
            holder.setText(R.id.tv_des, item.getPodcastDesc());
        }
    }
}
