/*
 * Fetches data for the center screens and hands it to the attached CenterView. loadTasks requests
 * one page of activities for an action and location, and loadMineInfo requests the user's center
 * summary. Both run through RxSchedulers.applySchedulers and an HttpObserver tied to the
 * presenter's disposables, and both route failures to showError.
 */
package com.lorromex.aijiyuan._activity._center._fragment;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import ui.BasePresenter;
import task.TaskItem;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.lorromex.aijiyuan._activity._center._mine.CenterMineInfo;
import rx.RxSchedulers;

public class CenterPresenter extends BasePresenter<CenterView> {

    public void loadTasks(int page,int action, double longitude, double latitude) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        // Each request asks for at most 20 items; the LinkedHashMap keeps the parameters in the
        // order they are put.
        params.put("size", 20);
        params.put("action", action);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        AjyApplication.getApiService().getActivityList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<TaskItem>>(disposables) {
                    @Override
                    protected void onError(int type, String errString) {
                        view.showError(type, errString);
                    }

                    @Override
                    protected void onSuccess(HttpResult<TaskItem> response) {
                        // The page's list goes straight to the view, which merges it into the
                        // adapter through the base list helper.
                        view.showTasks(response.getData());
                    }
                });
    }

    public void loadMineInfo() {
        AjyApplication.getApiService().getCenterIndex(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<CenterMineInfo>>(disposables) {
                    @Override
                    protected void onError(int type, String errString) {
                        view.showError(type, errString);
                    }

                    @Override
                    protected void onSuccess(SingleResult<CenterMineInfo> response) {
                        // Only views that override showMineInfo react; CenterView's default does
                        // nothing, so CenterFragment ignores this result.
                        view.showMineInfo(response.getData());
                    }
                });
    }
}
