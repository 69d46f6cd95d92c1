/*
 * Binds each ChatMessage to one row of the item_scene_chat layout. The base adapter calls convert
 * once per item, which loads the avatar from the head path and then fills in the nickname,
 * creation time and content text.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import chatbean.ChatMessage;
import util.ImageLoader;

public class SceneChatAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public SceneChatAdapter() {
        super(R.layout.item_scene_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        ImageLoader.load(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
