/*
 * Fetches one page of articles from the app's API service and hands it to the attached
 * QuickNewsView. The request goes through RxSchedulers.applySchedulers and an HttpObserver
 * registered with the presenter's disposables. The observer sends failures to showError and
 * successes to showNewsList.
 */
package com.lorromex.aijiyuan._activity._live._news;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import article.Article;
import ui.BasePresenter;

import rx.RxSchedulers;

public class QuickNewsPresenter extends BasePresenter<QuickNewsView> {

    public void loadNews(int pageIndex) {
        // The request parameters are page=pageIndex, pageId=1 and size=20, and the LinkedHashMap
        // keeps them in that insertion order.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", pageIndex);
        map.put("pageId", 1);
        map.put("size", 20);
        AjyApplication.getApiService().getArticleList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<Article>>(disposables) {
                    @Override
                    protected void onFail(int result, String message) {
                        view.showError(result, message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<Article> response) {
                        view.showNewsList(response.getData());
                    }
                });
    }
}
