/*
 * Presenter for the comment screen: loadComments fetches the volunteers of a task and
 * submitComment posts the remark with the per-volunteer scores. Both requests are keyed by taskId
 * and tracked in the shared disposables. Both report back only through the TaskCommentView
 * callbacks.
 */
package com.lorromex.aijiyuan._activity._center._details._comment;

import com.lorromex.aijiyuan.AjyApplication;
import com.google.gson.JsonArray;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import comment.CommentVolunteer;
import ui.BasePresenter;

import rx.RxSchedulers;

class TaskCommentPresenter extends BasePresenter<TaskCommentView> {
    public void loadComments(String taskId) {
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("taskId", taskId);
        AjyApplication.getApiService().getJoinList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CommentVolunteer>>(disposables) {
                    @Override
                    protected void onFailure(int code, String err) {
                        view.showLoadFailed(code, err);
                    }

                    @Override
                    protected void onSuccess(HttpResult<CommentVolunteer> data) {
                        // The list from data.getData() is passed as is; the view builds its
                        // header, footer and rows from it.
                        view.showComments(data.getData());
                    }
                });
    }

    /**
     * jsonString carries the array built by the activity: one object per volunteer with orderId,
     * score and volunteerId. content is the remark. On both outcomes hideLoading runs after the
     * view callback.
     */
    public void submitComment(String taskId, String reason, JsonArray jsonString) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("taskId", taskId);
        params.put("content", reason);
        // The JsonArray goes into the map as an object, not as a string; how it is serialized
        // depends on the API service.
        params.put("jsonString", jsonString);
        AjyApplication.getApiService().evaluateCenter(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String err) {
                        view.showSubmitFailed(code, err);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(ResponseBean data) {
                        view.showSubmitSuccess();
                        hideLoading();
                    }
                });
    }
}
