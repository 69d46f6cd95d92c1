/*
 * Wraps three API calls for the task screen: loading the task summary, fetching a link for a task
 * type, and checking publish permission. Each subscribes with the shared disposables and forwards
 * its result to TaskView. A failed link fetch or permission check only shows a message, while a
 * failed list load goes to showError so the screen can show its load-error state.
 */
package com.lorromex.aijiyuan._activity._shop._task;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;

import task.TaskSummary;

import ui.BasePresenter;

import link.LinkInfo;

import rx.RxSchedulers;

public class TaskPresenter extends BasePresenter<TaskView> {
    /**
     * The type values come from TaskActivity: 0 and 1 from the header, 3 for sign-in. The returned
     * LinkInfo is passed to the view, which opens its URL.
     */
    public void completeTask(int type) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        AjyApplication.getApiService().getLink(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<LinkInfo>>(disposables) {
                    @Override
                    protected void onError(int errCode, String errInfo) {
                        showMessage(errInfo);
                    }

                    @Override
                    protected void onSuccess(SingleResult<LinkInfo> linkInfoHttpResult) {
                        view.openLink(linkInfoHttpResult.getData());
                    }
                });
    }

    /**
     * Sends an empty parameter map; the whole summary, score and list, comes back in one response.
     */
    public void loadTaskList() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        AjyApplication.getApiService().getTaskList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<TaskSummary>>(disposables) {
                    @Override
                    protected void onError(int errCode, String errInfo) {
                        view.showError(errCode, errInfo);
                    }

                    @Override
                    protected void onSuccess(SingleResult<TaskSummary> result) {
                        view.showTaskData(result.getData());
                    }
                });
    }

    /**
     * Sends action 1 to the permission endpoint, and the Boolean payload becomes the isLegal
     * argument of handleInfluencerCheck.
     */
    public void requestArticleReward() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("action", 1);
        AjyApplication.getApiService().checkPermission(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<Boolean>>(disposables) {
                    @Override
                    protected void onError(int errCode, String errInfo) {
                        showMessage(errInfo);
                    }

                    @Override
                    protected void onSuccess(SingleResult<Boolean> httpResult) {
                        view.handleInfluencerCheck(httpResult.getData());
                    }
                });
    }
}
