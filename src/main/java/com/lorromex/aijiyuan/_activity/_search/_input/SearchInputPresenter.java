/*
 * Loads two sets of data for the search input screen, the hot words and the search categories, and
 * passes each result to the attached view. Each request goes through the API service with an empty
 * parameter map and runs through RxSchedulers.applySchedulers. It is observed by an HttpObserver
 * that is handed the presenter's shared disposables container. Each request maps failure to its
 * own view callback.
 */
package com.lorromex.aijiyuan._activity._search._input;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.HttpResult;

import category.CategoryBean;

import ui.BasePresenter;

import rx.RxSchedulers;

class SearchInputPresenter extends BasePresenter<SearchInputView> {

    public void loadHotWords(){
        // The map stays empty, so the request carries no parameters.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        AjyApplication.getApiService().getHotWords(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<String>>(disposables) {
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // On failure only refreshState is called; the error code and message are
                        // dropped.
                        view.refreshState();
                    }

                    @Override
                    protected void onSuccess(HttpResult<String> data) {
                        view.showHotWords(data.getData());
                    }
                });
    }

    public void loadSearchResults() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        AjyApplication.getApiService().getSearchTypes(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CategoryBean>>(disposables) {
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // A failed category request shows the empty state rather than an error
                        // message.
                        view.onNoData();
                    }

                    @Override
                    protected void onSuccess(HttpResult<CategoryBean> data) {
                        view.showCategories(data.getData());
                    }
                });
    }
}
