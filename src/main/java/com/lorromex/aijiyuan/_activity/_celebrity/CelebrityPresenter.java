/*
 * Fetches the celebrity categories for one pageId and hands them to the view. The request runs
 * through RxSchedulers.applySchedulers and an HttpObserver tracked in the shared disposables. Any
 * failure only calls showErrorView, so the error code and message are dropped. On success the data
 * list goes straight to showTypes.
 */
package com.lorromex.aijiyuan._activity._celebrity;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import celebrity.CelebrityType;
import ui.BasePresenter;

import rx.RxSchedulers;

class CelebrityPresenter extends BasePresenter<CelebrityView> {
    public void loadTypes(String pageId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageId", pageId);
        AjyApplication.getApiService().getCelebrityTypes(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CelebrityType>>(disposables) {
                    @Override
                    protected void onError(int code, String message) {
                        view.showErrorView();
                    }

                    @Override
                    protected void onSuccess(HttpResult<CelebrityType> data) {
                        view.showTypes(data.getData());
                    }
                });
    }
}
