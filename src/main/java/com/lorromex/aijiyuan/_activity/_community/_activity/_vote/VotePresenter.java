/*
 * Sends the three requests behind an activity's voting screen and routes each reply to the
 * attached view. Each method builds an ordered parameter map and calls the app-wide API service.
 * RxSchedulers.ioToMain moves the call to the IO scheduler and delivers the result on the main
 * thread. Each observer is handed the presenter's disposables container. Every request has its own
 * success and error callback on VoteView, so the view can tell a failed list load from a failed
 * detail load or a failed submit.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;

import rx.RxSchedulers;

import ui.BasePresenter;

public class VotePresenter extends BasePresenter<VoteView> {
    /**
     * voteType is sent as a request parameter next to the two ids, and the list taken from the
     * HttpResult's data goes straight to showVoteList.
     */
    public void loadVoteList(String activityId, String typeId, int voteType) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("activityId", activityId);
        map.put("typeId", typeId);
        map.put("voteType", voteType);
        AjyApplication.getApiService()
                .getVoteList(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<HttpResult<votebean.VoteBean>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.onListError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<votebean.VoteBean> bean) {
                        view.showVoteList(bean.getData());
                    }
                });
    }

    /**
     * Follows the same flow as loadVoteList but leaves out voteType, and receives a single
     * VoteDetailBean wrapped in a SingleResult instead of a list.
     */
    public void loadVoteInfo(String activityId, String typeId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("activityId", activityId);
        map.put("typeId", typeId);
        AjyApplication.getApiService()
                .getVoteDetail(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<SingleResult<votebean.VoteDetailBean>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.onInfoError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<votebean.VoteDetailBean> bean) {
                        view.showVoteInfo(bean.getData());
                    }
                });
    }

    /**
     * voteType is not put into the request map; the anonymous observer captures it and hands it
     * back unchanged to onSubmitSuccess. voteImgCode is always sent, even when the caller passes
     * an empty string.
     */
    public void submitVote(String voteId, String activityId, int voteType, String voteImgCode) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("voteId", voteId);
        map.put("activityId", activityId);
        map.put("voteImgCode", voteImgCode);
        AjyApplication.getApiService()
                .voteActivity(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.onSubmitError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean bean) {
                        view.onSubmitSuccess(bean, voteType);
                    }
                });
    }
}
