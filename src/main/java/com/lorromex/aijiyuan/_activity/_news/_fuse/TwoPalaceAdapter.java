/*
 * Binds a grid of article cards with cover and title, in which the first item fills the whole row
 * and the rest sit in two columns. PalaceSpanSizeLookup gives position 0 two spans, and convert
 * sets matching margins, each with 9 dp on top.
 */
package com.lorromex.aijiyuan._activity._news._fuse;


import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import java.util.List;

import util.ImageLoader;
import util.ScreenUtils;

import article.Article;

public class TwoPalaceAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {
  public TwoPalaceAdapter(List<Article> list) {
    super(R.layout.item_news_two_palace);
    setNewData(list);
  }

  @Override
  protected void convert(BaseViewHolder helper, Article item) {
    ImageLoader.load(item.getCover(), helper.getView(R.id.iv_cover));
    helper.setText(R.id.tv_title, item.getArticleTitle());
    GridLayoutManager.LayoutParams layoutParams =
        (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
    // After the full-width first item, odd positions fall in the left column and even ones in the
    // right. Position 1 gets 5 dp on its outer side and 3 dp toward its neighbour, and position 2
    // gets the mirror image.
    if (helper.getLayoutPosition() == 0) {
      layoutParams.setMargins(ScreenUtils.dp2px(5), ScreenUtils.dp2px(9), ScreenUtils.dp2px(5), 0);
      helper.itemView.setLayoutParams(layoutParams);
    } else {
      if (helper.getLayoutPosition() % 2 == 1) {
        layoutParams.setMargins(ScreenUtils.dp2px(5), ScreenUtils.dp2px(9), ScreenUtils.dp2px(3), 0);
      } else {
        layoutParams.setMargins(ScreenUtils.dp2px(3), ScreenUtils.dp2px(9), ScreenUtils.dp2px(5), 0);
      }
      helper.itemView.setLayoutParams(layoutParams);
    }
  }

  /**
   * Set this on the GridLayoutManager with a span count of 2 so the margins in convert line up
   * with the columns.
   */
  public static class PalaceSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
      if (position == 0) {
        return 2;
      }
      return 1;
    }
  }
}
