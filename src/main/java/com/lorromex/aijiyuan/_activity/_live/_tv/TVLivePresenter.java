/*
 * Fetches the TV channel list through the application's API service and reports the outcome to the
 * attached TVLiveView. Success goes to showList and failure goes to showError.
 */
package com.lorromex.aijiyuan._activity._live._tv;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import http.HttpObserver;

import java.util.LinkedHashMap;

import bean.ProgramSchedule;

import ui.BasePresenter;

import rx.RxSchedulers;

public class TVLivePresenter extends BasePresenter<TVLiveView> {

    public void loadTvList() {
        // The request takes no filters, so the parameter map is sent empty.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        AjyApplication.getApiService()
                .getTvList(map)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpObserver<HttpResult<ProgramSchedule>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<ProgramSchedule> data) {
                        // Passes the response body's data straight to the view with no check for
                        // null or empty.
                        view.showList(data.getData());
                    }
                });
    }
}
