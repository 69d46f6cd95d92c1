package com.lorromex.aijiyuan._activity._center._fragment;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import ui.BasePresenter;
import task.TaskItem;
import com.veldazo.library.httpapi.bean.HttpResult;
import rx.RxSchedulers;

class CenterPresenter extends BasePresenter<CenterView> {

    /**
     * Requests one page of 20 tasks for the given action and position. LinkedHashMap keeps the
     * parameters in insertion order.
     */
    public void loadTasks(int page,int action, double longitude, double latitude) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        params.put("action", action);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        AjyApplication.getApiService().getTaskList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<TaskItem>>(disposables) {
                    @Override
                    protected void onError(int type, String errString) {
                        view.showError(type, errString);
                    }

                    @Override
                    protected void onSuccess(HttpResult<TaskItem> response) {
                        view.showTasks(response.getData());
                    }
                });
    }


}
