/*
 * Callbacks SceneChatPresenter uses to pass chat list results, comment results and errors back to
 * SceneChatFragment.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._chat;

import java.util.List;

import chatbean.ChatMessage;
import ui.BaseView;

interface SceneChatView extends BaseView {
    void onListError(int code, String message);

    void showChatList(List<ChatMessage> chatMessages);

    void onCommentError(int code,String message);

    void onCommentSuccess();
}
