/*
 * Binds a horizontally scrolling article card with its title, creation time and cover, and logs
 * each item as JSON. The spacing depends on position, so the row has 5 dp at its outer ends and 8
 * dp between cards.
 */
package com.lorromex.aijiyuan._activity._news._fuse;


import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import json.JsonUtil;

import log.Logger;

import java.util.List;

import util.ImageLoader;
import util.ScreenUtils;

import article.Article;

public class HorizontalNewsAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

  public HorizontalNewsAdapter(List<Article> list) {
    super(R.layout.item_news_horzontal_area, list);
  }

  @Override
  protected void convert(BaseViewHolder helper, Article item) {
    Logger.debug("item", JsonUtil.toJson(item));
    helper.setText(R.id.tv_title, item.getArticleTitle());
    helper.setText(R.id.tv_time, item.getCreateTime());
    ImageLoader.load(item.getCover(), helper.getView(R.id.iv_cover));
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
    // Example with three cards: position 0 gets left 5 and right 8, position 1 gets left 0 and
    // right 8, and position 2 gets left 0 and right 5. A lone card takes the first branch and ends
    // with 8 dp on the right.
    if (helper.getLayoutPosition() == 0) {
      layoutParams.leftMargin = ScreenUtils.dp2px(5);
      layoutParams.rightMargin = ScreenUtils.dp2px(8);
    } else {
      layoutParams.leftMargin = 0;
      if (helper.getLayoutPosition() + 1 == getItemCount()) {
        layoutParams.rightMargin = ScreenUtils.dp2px(5);
      } else {
        layoutParams.rightMargin = ScreenUtils.dp2px(8);
      }
    }
    helper.itemView.setLayoutParams(layoutParams);
  }
}
