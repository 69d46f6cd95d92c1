/*
 * Callbacks MessagePresenter uses to deliver list pages, read-state updates and the errors for
 * each request.
 */
package com.lorromex.aijiyuan._activity._message;

import java.util.List;

import push.PushMessage;
import ui.BaseView;

interface MessageView extends BaseView {
  void showMessages(List<PushMessage> list);

  void onItemRead(int position);

  void onAllRead();

  void onMarkReadError(int code, String message);

  void onAllReadError(int code, String message);

  void onLoadError(int code, String message);
}
