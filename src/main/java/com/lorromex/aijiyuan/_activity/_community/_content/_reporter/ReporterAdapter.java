/*
 * Fills each item_reporter row from a ContentReporter: the name and field texts, and the avatar
 * loaded from the head path through ImageLoader. The row layout is given once, in the constructor.
 */
package com.lorromex.aijiyuan._activity._community._content._reporter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import community.ContentReporter;

import util.ImageLoader;

public class ReporterAdapter extends BaseQuickAdapter<ContentReporter, BaseViewHolder> {
  public ReporterAdapter() {
    super(R.layout.item_reporter);
  }

  @Override
  protected void convert(BaseViewHolder helper, ContentReporter item) {
    helper.setText(R.id.tv_name, item.getUserName());
    helper.setText(R.id.tv_field, item.getField());
    ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
  }
}
