/*
 * Requests one page of an ask bar's details and forwards the outcome to the attached
 * AskBarDetailsView.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import ui.BasePresenter;

import rx.RxSchedulers;

import http.HttpObserver;

class AskBarDetailsPresenter extends BasePresenter<AskBarDetailsView> {

    /**
     * Each request asks for 20 questions of the given bar.
     */
    public void loadDetail(String askId, int page) {
        // LinkedHashMap keeps page, askId and size in insertion order when the parameters are
        // iterated.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("askId", askId);
        params.put("size", 20);
        // The observer is built with disposables so the base presenter tracks the subscription. A
        // success passes the unwrapped bean to showDetail, and a failure passes its code and
        // message to showError.
        AjyApplication.getApiService().getAskDetail(params).compose(RxSchedulers.<SingleResult<AskBarDetailsBean>>applySchedulers()).subscribe(new HttpObserver<SingleResult<AskBarDetailsBean>>(disposables) {
            @Override
            protected void onFail(int errCode, String errMsg) {
                view.showError(errCode, errMsg);
            }

            @Override
            protected void onSuccess(SingleResult<AskBarDetailsBean> data) {
                view.showDetail(data.getData());
            }
        });
    }
}
