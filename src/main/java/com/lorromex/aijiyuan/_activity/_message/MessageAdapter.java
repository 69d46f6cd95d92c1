/*
 * Renders each push message row from the item_message layout, showing title, content, time, image
 * and read state.
 */
package com.lorromex.aijiyuan._activity._message;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;
import push.PushMessage;

public class MessageAdapter extends BaseQuickAdapter<PushMessage, BaseViewHolder> {
  public MessageAdapter() {
    super(R.layout.item_message);
  }

  @Override
  protected void convert(BaseViewHolder helper, PushMessage item) {
    helper.setText(R.id.tv_title, item.getPushTitle());
    helper.setText(R.id.tv_content, item.getPushContent());
    helper.setText(R.id.tv_data, item.getPushTime());
    ImageLoader.load(item.getPushImg(), helper.getView(R.id.iv_status));
    // BaseViewHolder.setGone shows the view when passed true, so the iv_read marker is visible
    // only while isRead is 0.
    helper.setGone(R.id.iv_read, item.getIsRead() == 0);
  }
}
