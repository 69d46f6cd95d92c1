/*
 * Fetches a quiz result for one activity id and reports it to the attached view: loadResult sends
 * the id as the only request parameter, runs the call through the shared scheduler transformer,
 * and routes success to showResult and failure to onLoadError.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import answerbean.AnswerResultBean;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

class AnswerResultPresenter extends BasePresenter<AnswerResultView> {

    public void loadResult(String activityId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("activityId", activityId);
        AjyApplication.getApiService().getAnswerResult(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<AnswerResultBean>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<AnswerResultBean> response) {
                        view.showResult(response.getData());
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage) {
                        view.onLoadError(errorCode, errorMessage);
                    }
                });
    }
}
