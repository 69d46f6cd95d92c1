/*
 * Fetches the video categories from the API service with an empty parameter map and reports to the
 * view. On success the result's data goes to showCategories; on failure the code and message go to
 * showError. The observer is registered with the presenter's disposables, and
 * RxSchedulers.applySchedulers sets the threads the request and callbacks run on.
 */
package com.lorromex.aijiyuan._activity._video._player._container;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.HttpResult;

import bean.VideoType;

import ui.BasePresenter;

import rx.RxSchedulers;

public class ShortVideosPresenter extends BasePresenter<ShortVideosView> {

    public void loadCategories() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        AjyApplication.getApiService().getVideoTypes(params).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<VideoType>>(disposables) {
                    @Override
                    protected void onError(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    protected void onSuccess(HttpResult<VideoType> result) {
                        view.showCategories(result.getData());
                    }
                });
    }
}
