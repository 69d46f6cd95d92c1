/*
 * Requests one page of reporters and hands the result to ReporterView. Each request asks for 20
 * items at the given page and runs through RxSchedulers.applySchedulers. Success goes to
 * showReporters and failure to onLoadError.
 */
package com.lorromex.aijiyuan._activity._community._content._reporter;

import com.lorromex.aijiyuan.AjyApplication;

import community.ContentReporter;

import java.util.LinkedHashMap;

import ui.BasePresenter;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.HttpResult;

import rx.RxSchedulers;

public class ReporterPresenter extends BasePresenter<ReporterView> {
  public void loadReporters(int page) {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("page", page);
    // Page size is fixed here; only the page number comes from the activity.
    map.put("size", 20);
    AjyApplication.getApiService().getReporterList(map)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new HttpObserver<HttpResult<ContentReporter>>(disposables) {
          @Override
          protected void onSuccess(HttpResult<ContentReporter> data) {
            view.showReporters(data.getData());
          }

          @Override
          protected void onFailure(int code, String msg) {
            view.onLoadError(code, msg);
          }
        });
  }
}
