/*
 * Posts one vote with the candidate id, the activity id and the captcha text, then clears the
 * loading state and tells the view whether the vote succeeded or failed.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote._detail;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Votes for one candidate of a vote activity.
 */
public class VoteDetailPresenter extends BasePresenter<VoteDetailView> {

    /**
     * voteImgCode is the captcha text, empty when the activity needs none.
     */
    public void submitVote(String voteId, String activityId, String voteImgCode) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("voteId", voteId);
        params.put("activityId", activityId);
        // The captcha key is always sent, even when its value is empty because the activity needs
        // no captcha.
        params.put("voteImgCode", voteImgCode);
        AjyApplication.getApiService().voteActivity(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // hideLoading runs first on both paths, so the loading state ends before
                        // the view reacts.
                        hideLoading();
                        view.onVoteSuccess(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.onSubmitError(code, msg);
                    }
                });
    }
}
