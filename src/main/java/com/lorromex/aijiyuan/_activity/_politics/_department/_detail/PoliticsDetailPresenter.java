/*
 * Loads one detail record by depId and passes the result or the error to the attached view.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import http.HttpObserver;

import java.util.LinkedHashMap;

import ui.BasePresenter;

import rx.RxSchedulers;

public class PoliticsDetailPresenter extends BasePresenter<PoliticsDetailView> {

  /**
   * 问政详情
   */
  public void loadDetail(String depId) {
    // The request parameters hold a single "depId" entry; a null id is put in as is.
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("depId", depId);
    AjyApplication.getApiService().getDepartmentDetail(map)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new HttpObserver<SingleResult<PoliticsDetailBean>>(disposables) {
          @Override
          protected void onFailure(int code, String msg) {
            view.showError(code, msg);
          }

          @Override
          protected void onSuccess(SingleResult<PoliticsDetailBean> data) {
            // Unwraps the SingleResult before handing the record to the view.
            view.showDetail(data.getData());
          }
        });
  }
}
