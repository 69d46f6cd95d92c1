/*
 * Shows each Article as one grid cell holding its cover image and title, inflated from
 * item_news_palace; the list given to the constructor becomes the adapter's data.
 */
package com.lorromex.aijiyuan._activity._news._fuse;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import java.util.List;

import util.ImageLoader;

import article.Article;

public class FourPalaceAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

  public FourPalaceAdapter(List<Article> newData) {
    super(R.layout.item_news_palace);
    setNewData(newData);
  }

  @Override protected void convert(BaseViewHolder helper, Article item) {
    ImageLoader.load(item.getCover(), helper.getView(R.id.iv_cover));
    helper.setText(R.id.tv_name, item.getArticleTitle());
  }
}
