/*
 * Binds a horizontally scrolling video card from an Article, showing its title and cover image and
 * logging the item as JSON on every bind.
 */
package com.lorromex.aijiyuan._activity._news._fuse;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import json.JsonUtil;

import log.Logger;

import java.util.List;

import util.ImageLoader;

import article.Article;

public class HorizontalVideoAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {
  public HorizontalVideoAdapter(List<Article> list) {
    super(R.layout.item_news_horzontal_video, list);
  }

  @Override
  protected void convert(BaseViewHolder helper, Article item) {
    Logger.debug("item", JsonUtil.toJson(item));
    helper.setText(R.id.tv_title, item.getArticleTitle());
    ImageLoader.load(item.getCover(), helper.getView(R.id.iv_cover));
  }
}
