/*
 * Makes the two network calls of the quiz and reports their outcome to AnswerView: loadQuestions
 * fetches an activity's questions, and submit sends the finished answers with timing and score.
 * Each builds a LinkedHashMap of parameters, calls the application's API service, and subscribes
 * an HttpObserver constructed with the presenter's disposables, whose success and failure hooks
 * forward to the matching view method.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Description: 答题
 */
class AnswerPresenter extends BasePresenter<AnswerView> {
    public void loadQuestions(String activityId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("activityId", activityId);
        AjyApplication.getApiService().getActivityQuestions(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<SingleResult<AnswerData>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<AnswerData> resp) {
                        // Passes on the data part of the result, which AnswerActivity stores as
                        // its question list.
                        view.onQuestionsLoaded(resp.getData());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onLoadFailed(code, msg);
                    }
                });
    }

    /**
     * answer is the JSON text of the per-question answer array, useTime is in whole seconds,
     * totalNum is the question count, and rightNum counts first-try right answers.
     */
    public void submit(String answer, String activityId, int useTime, int totalNum, int rightNum) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("answer", answer);
        params.put("activityId", activityId);
        params.put("useTime", useTime);
        params.put("totalNum", totalNum);
        params.put("rightNum", rightNum);
        AjyApplication.getApiService().submitActivity(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onSubmitFailed(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean resp) {
                        view.onSubmitSuccess(resp);
                    }
                });
    }
}
