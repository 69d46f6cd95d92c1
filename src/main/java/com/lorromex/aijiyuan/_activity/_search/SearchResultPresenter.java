/*
 * Fetches one page of article search results and reports them to the attached view. loadResults
 * builds ordered request parameters and posts them to the api/common/index endpoint. It applies
 * RxSchedulers.ioToMain, then calls showResults on success or showError with the code and message
 * on failure. The subscription is tracked through the presenter's disposables.
 */
package com.lorromex.aijiyuan._activity._search;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import article.Article;
import ui.BasePresenter;
import rx.RxSchedulers;
import com.veldazo.library.httpapi.bean.HttpResult;

class SearchResultPresenter extends BasePresenter<SearchResultView> {
    public void loadResults(int page, String keyword) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        // Page size is fixed at 20 articles per request.
        params.put("size", 20);
        if (keyword.equals("")){
            params.put("keyword", "");
        }
        else {
            params.put("keyWord", keyword);
        }
        AjyApplication.getApiService().postArticleDynamicUrl("api/common/index", params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<HttpResult<Article>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<Article> result) {
                        view.showResults(result.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        view.showError(code, message);
                    }
                });
    }
}
