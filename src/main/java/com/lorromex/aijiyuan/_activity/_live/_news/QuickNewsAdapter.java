/*
 * Renders each Article as an item_quick_news row in a BaseQuickAdapter list, with title, publisher
 * name and creation time as text and the cover filled in through ImageLoader.
 */
package com.lorromex.aijiyuan._activity._live._news;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;
import article.Article;

public class QuickNewsAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    /**
     * The layout id passed here is inflated by BaseQuickAdapter for every row, and convert then
     * fills it.
     */
    public QuickNewsAdapter() {
        super(R.layout.item_quick_news);
    }

    @Override
    protected void convert(BaseViewHolder holder, Article item) {
        holder.setText(R.id.tv_name, item.getArticleTitle());
        holder.setText(R.id.tv_source, item.getPublishName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // Only the first cover is loaded. An article with an empty cover list clears the image.
        if (!item.getCovers().isEmpty()) {
            ImageLoader.loadImage(item.getCovers().get(0), holder.getView(R.id.iv_cover));
        } else {
            ImageLoader.loadResource(0, holder.getView(R.id.iv_cover));
        }
    }

}
