/*
 * Sends one page request for the activity list on the schedulers from RxSchedulers and delivers
 * the outcome to the attached view. The parameters go in a fixed order as pageNum, pageSize and
 * action. onError passes the code and message through, and onSuccess unwraps the SingleResult and
 * hands over its data.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class ActivityPresenter extends BasePresenter<ActivityView> {

    public void requestActivities(int pageNum, int action) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNum", pageNum);
        // The page size is fixed at 20 rows and is not tied to any caller.
        params.put("pageSize", 20);
        params.put("action", action);
        AjyApplication.getApiService()
                .getActivityListNew(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<ActivityListResult>>(context) {

                    @Override
                    protected void onError(int code, String msg) {
                        view.onError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<ActivityListResult> response) {
                        view.onDataLoaded(response.getData());
                    }
                });
    }
}
