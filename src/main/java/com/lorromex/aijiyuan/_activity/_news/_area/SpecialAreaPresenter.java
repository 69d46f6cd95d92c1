/*
 * Runs the three network calls behind the special-area screen: a paged zone news list, an article
 * detail and a subscription toggle. Each call builds an ordered parameter map, calls the app's API
 * service, applies the shared scheduler transformer and subscribes with an observer given the
 * presenter's disposables. Results go back to the view as callbacks.
 */
package com.lorromex.aijiyuan._activity._news._area;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import area.SpecialAreaBean;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaView;

import ui.BasePresenter;

import rx.RxSchedulers;

import http.HttpObserver;

class SpecialAreaPresenter extends BasePresenter<SpecialAreaView> {

    /**
     * Posts only the subscription id; position is not sent and comes back to the view so it can
     * flip that row after success.
     */
    public void toggleAttention(String id, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subscriptionId", id);
        AjyApplication.getApiService()
                .subscribeArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        // Both outcomes hide the loading indicator that the activity showed before
                        // this call.
                        SpecialAreaPresenter.this.hideLoading();
                        view.updateAttentionState(position);
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        SpecialAreaPresenter.this.hideLoading();
                        SpecialAreaPresenter.this.showMessage(message);
                    }
                });
    }

    /**
     * Asks for the given page with a fixed size of 20 for the zone; when page is 1, the view also
     * rebuilds its header.
     */
    public void loadAreaNews(int page, String areaId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        params.put("zoneId", areaId);
        AjyApplication.getApiService()
                .getZoneNews(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<SpecialAreaBean>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<SpecialAreaBean> result) {
                        view.showAreaData(result.getData());
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        view.showListError(status, message);
                    }
                });
    }

    /**
     * On success the detail goes straight into the float window; a failure only shows a toast
     * through showDetailError.
     */
    public void loadArticleDetail(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        AjyApplication.getApiService()
                .getArticleDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<NewsDetail>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<NewsDetail> newsDetailHttpResult) {
                        view.showFloatWindow(newsDetailHttpResult.getData());
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        view.showDetailError(status, message);
                    }
                });
    }
}
