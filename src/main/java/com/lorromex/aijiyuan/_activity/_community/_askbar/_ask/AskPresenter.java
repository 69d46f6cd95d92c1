/*
 * Sends an ask submission to the API and reports the result to the bound AskView. The request runs
 * on the schedulers from RxSchedulers and is tracked in the presenter's disposables.
 */
package com.lorromex.aijiyuan._activity._community._askbar._ask;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BasePresenter;

import rx.RxSchedulers;

public class AskPresenter extends BasePresenter<AskView> {

    public void submitAsk(String askId, String content) {
        // LinkedHashMap keeps askId before content in the request body.
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("askId", askId);
        body.put("content", content);
        AjyApplication.getApiService()
                .askQuestion(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean data) {
                        // The response body is not read; any success just triggers
                        // onSubmitSuccess.
                        view.onSubmitSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

}
