/*
 * Each method builds a request map, calls one endpoint of the app's API service on the shared
 * schedulers, and reports the result to the attached HomepageView. Subscriptions are registered
 * with the disposables from BasePresenter. Category and hot-word failures go to their own view
 * callbacks, while reporter-link and publish-permission failures go to showError.
 */
package com.lorromex.aijiyuan._fragment._homepage;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import http.HttpObserver;

import ui.BasePresenter;

import page.PageInfo;
import link.LinkInfo;

import rx.RxSchedulers;

/**
 * 首页新闻界面控制器
 */
class HomepagePresenter extends BasePresenter<HomepageView> {
    public void loadReporterLink() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Requests the link of type "0" and passes the returned LinkInfo to the view unchanged.
        map.put("type", "0");
        AjyApplication.getApiService()
                .getLink(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<LinkInfo>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        showError(msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<LinkInfo> response) {
                        view.onReporterLinkLoaded(response.getData());
                    }
                });
    }

    public void loadHotWords() {
        // Sends an empty map. A failure is not shown to the user; it only switches the marquee to
        // its fallback click behaviour.
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        AjyApplication.getApiService()
                .getHotWords(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<String>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.onHotWordsError();
                    }

                    @Override
                    protected void onSuccess(HttpResult<String> result) {
                        view.showHotWords(result.getData());
                    }
                });
    }

    public void checkPublishPermission() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Asks about action 1 and passes the returned boolean to onPublishPermission.
        map.put("action", 1);

        AjyApplication.getApiService()
                .checkPermission(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<Boolean>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        showError(msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<Boolean> response) {
                        view.onPublishPermission(response.getData());
                    }

                });
    }

    public void loadCategories() {
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        AjyApplication.getApiService()
                .getMenu(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<PageInfo>>(disposables) {

            @Override
            protected void onError(int code, String msg) {
                // Unlike the other requests, this one passes both the error code and the message
                // on to the view.
                view.onLoadError(code, msg);
            }

            @Override
            protected void onSuccess(HttpResult<PageInfo> data) {
                view.onCategoriesLoaded(data.getData());
            }
        });
    }
}
