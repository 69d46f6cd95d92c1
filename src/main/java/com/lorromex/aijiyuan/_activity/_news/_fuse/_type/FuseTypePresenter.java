/*
 * Requests the news types for a page id and passes the outcome to the view: the data list on
 * success, or a bare error signal on failure, with the code and message dropped.
 */
package com.lorromex.aijiyuan._activity._news._fuse._type;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import ui.BasePresenter;
import newstype.NewsType;
import rx.RxSchedulers;

class FuseTypePresenter extends BasePresenter<FuseTypeView> {
    public void loadTypes(String pageId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Sent as the only request parameter, under the key pageId.
        params.put("pageId", pageId);
        AjyApplication.getApiService().getArticlePageTypes(params)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpObserver<HttpResult<NewsType>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<NewsType> newsTypeHttpResult) {
                        // The list goes to the view unchanged; an empty list gives no tabs and no
                        // pages.
                        view.showTypes(newsTypeHttpResult.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError();
                    }
                });
    }
}
