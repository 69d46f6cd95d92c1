/*
 * Binds a recommended-user row from an Article, showing the cover as the avatar, the summary as
 * the type and the title as the name. Avatar, remove and follow taps are registered as child
 * clicks for this adapter's child-click listener.
 */
package com.lorromex.aijiyuan._activity._news._fuse;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

import article.Article;

public class FuseRecommendUserAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {
  public FuseRecommendUserAdapter() {
    super(R.layout.item_recommend_user);
  }

  @Override
  protected void convert(BaseViewHolder helper, Article item) {
    helper.addOnClickListener(R.id.iv_avatar);
    helper.addOnClickListener(R.id.iv_remove);
    helper.addOnClickListener(R.id.tv_focus);
    ImageLoader.load(item.getCover(), helper.getView(R.id.iv_avatar));
    helper.setText(R.id.tv_type, item.getSummary());
    helper.setText(R.id.tv_name, item.getArticleTitle());
    // An isAttention of 0 means not followed, so the button reads 关注 and is checked; any other
    // value reads 已关注 and is unchecked.
    helper.setText(R.id.tv_focus, item.getIsAttention() == 0 ? "关注" : "已关注");
    helper.setChecked(R.id.tv_focus, item.getIsAttention() == 0);
  }
}
