package com.lorromex.aijiyuan._activity._community._activity;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResponse;

import java.util.LinkedHashMap;

import net.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class ActivityPresenter extends BasePresenter<ActivityView> {

    /**
     * Requests one page of 20 items. pageNum is passed through unchanged, and the fragment treats
     * 1 as the first page. The LinkedHashMap keeps the parameters in insertion order. Success goes
     * to onDataLoaded and failure to onError.
     */
    public void requestActivities(int pageNum, int action) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("action", action);
        AjyApplication.getApiService()
                .getActivityList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResponse<ActivityListResult>>(context) {

                    @Override
                    protected void onError(int code, String msg) {
                        view.onError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResponse<ActivityListResult> response) {
                        view.onDataLoaded(response.getData());
                    }
                });
    }
}
