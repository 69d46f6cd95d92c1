/*
 * Sends the message screen's three server calls and reports each result back through MessageView.
 * loadMessages fetches one page of 20 and passes the list on. markRead sends a single push id and
 * echoes back the row position it was given. markAllRead sends an empty request and signals
 * completion. All calls run on I/O and deliver on the main thread, and each subscription is added
 * to the shared disposables.
 */
package com.lorromex.aijiyuan._activity._message;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import push.PushMessage;
import rx.RxSchedulers;
import ui.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {
  public void loadMessages(int page) {
    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
    param.put("page", page);
    // The page size is fixed at 20 here; the activity supplies only the page number.
    param.put("size", 20);
    AjyApplication.getApiService().getPushMessages(param)
        .compose(RxSchedulers.ioMain())
        .subscribe(new HttpObserver<HttpResult<PushMessage>>(disposables) {
          @Override
          protected void onError(int code, String message) {
            // A load failure both shows the message and lets the view mark the list as failed.
            showMessage(message);
            view.onLoadError(code, message);
          }

          @Override
          protected void onSuccess(HttpResult<PushMessage> bean) {
            view.showMessages(bean.getData());
          }
        });
  }

  /**
   * The position is carried unchanged into the success callback so the view knows which row to
   * update.
   */
  public void markRead(String pushId, final int position) {
    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
    param.put("pushId", pushId);
    AjyApplication.getApiService().setRead(param)
        .compose(RxSchedulers.ioMain())
        .subscribe(new HttpObserver<ResponseBean>(disposables) {
          @Override
          protected void onError(int code, String message) {
            // A mark-read failure leaves the row unchanged on screen.
            view.onMarkReadError(code, message);
          }

          @Override
          protected void onSuccess(ResponseBean bean) {
            view.onItemRead(position);
          }
        });
  }

  public void markAllRead() {
    // Mark-all needs no parameters, so an empty map is sent.
    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
    AjyApplication.getApiService().setReadAll(param)
        .compose(RxSchedulers.ioMain())
        .subscribe(new HttpObserver<ResponseBean>(disposables) {
          @Override
          protected void onError(int code, String message) {
            view.onAllReadError(code, message);
          }

          @Override
          protected void onSuccess(ResponseBean bean) {
            view.onAllRead();
          }
        });
  }
}
