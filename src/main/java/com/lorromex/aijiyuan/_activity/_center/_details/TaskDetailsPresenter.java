/*
 * Sends the task detail screen's five network requests and reports each result to TaskDetailsView.
 * Every method builds a LinkedHashMap with the taskId, and sometimes a content entry. It calls one
 * ApiService endpoint, applies RxSchedulers.ioToMain(), and subscribes with an HttpObserver that
 * is given the presenter's disposables. Each request has its own view callback for success and for
 * failure, and each callback path calls hideLoading() afterwards.
 */
package com.lorromex.aijiyuan._activity._center._details;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BasePresenter;

import rx.RxSchedulers;

class TaskDetailsPresenter extends BasePresenter<TaskDetailsView> {

  /**
   * Posts only the taskId to the joinCenter endpoint. On success, onDeleteSuccess gets no data
   * from the response.
   */
  public void deleteTask(String id) {
    // A LinkedHashMap keeps the entries in insertion order when iterated. Here that order is
    // taskId, followed by content in the methods that add it.
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("taskId", id);
    AjyApplication.getApiService().joinCenter(map)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new HttpObserver<ResponseBean>(disposables) {
          @Override
          protected void onFailure(int code, String msg) {
            view.onDeleteFailed(code, msg);
            // hideLoading() runs after the view callback on both paths, so the view handles the
            // result before it runs.
            hideLoading();
          }

          @Override
          protected void onSuccess(ResponseBean data) {
            view.onDeleteSuccess();
            hideLoading();
          }
        });
  }

  /**
   * Posts the taskId and the given content to the goBackCenter endpoint. The content goes in
   * exactly as passed, with no trimming and no empty check.
   */
  public void submitComment(String id, String content) {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("taskId", id);
    map.put("content", content);
    AjyApplication.getApiService().goBackCenter(map)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new HttpObserver<ResponseBean>(disposables) {
          @Override
          protected void onFailure(int code, String msg) {
            view.onSubmitCommentFailed(code, msg);
            hideLoading();
          }

          @Override
          protected void onSuccess(ResponseBean data) {
            view.onSubmitCommentSuccess();
            hideLoading();
          }
        });
  }

  /**
   * Posts the taskId to getCenterDetail. It unwraps the SingleResult and passes the TaskDetail it
   * holds to onLoadDetailSuccess.
   */
  public void loadTaskDetail(String id) {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("taskId", id);
    AjyApplication.getApiService().getCenterDetail(map)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new HttpObserver<SingleResult<TaskDetail>>(disposables) {
          @Override
          protected void onFailure(int code, String msg) {
            view.onLoadDetailFailed(code, msg);
            hideLoading();
          }

          @Override
          protected void onSuccess(SingleResult<TaskDetail> data) {
            view.onLoadDetailSuccess(data.getData());
            hideLoading();
          }
        });
  }

  /**
   * Posts the taskId to completeCenterTask and reports the outcome through onConfirmSuccess or
   * onConfirmFailed.
   */
  public void confirmTask(String id) {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("taskId", id);
    AjyApplication.getApiService().completeCenterTask(map)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new HttpObserver<ResponseBean>(disposables) {
          @Override
          protected void onFailure(int code, String msg) {
            view.onConfirmFailed(code, msg);
            hideLoading();
          }

          @Override
          protected void onSuccess(ResponseBean data) {
            view.onConfirmSuccess();
            hideLoading();
          }
        });
  }

  /**
   * Posts the taskId and content to undoCenterTask and reports the outcome through
   * onProcessSuccess or onProcessFailed.
   */
  public void submitProcess(String id, String content) {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("taskId", id);
    map.put("content", content);
    AjyApplication.getApiService().undoCenterTask(map)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new HttpObserver<ResponseBean>(disposables) {
          @Override
          protected void onFailure(int code, String msg) {
            view.onProcessFailed(code, msg);
            hideLoading();
          }

          @Override
          protected void onSuccess(ResponseBean data) {
            view.onProcessSuccess();
            hideLoading();
          }
        });
  }
}
