/*
 * Fetches the broadcast channel list with an empty parameter map, switches threads with
 * RxSchedulers.ioMain(), and passes the channels, or the error code and message, to
 * BroadcastLiveView.
 */
package com.lorromex.aijiyuan._activity._live._broadcast;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import live.LiveChannel;
import rx.RxSchedulers;
import ui.BasePresenter;

public class BroadcastLivePresenter extends BasePresenter<BroadcastLiveView> {

    /** Requests every broadcast channel at once; the list is not paged. */
    public void loadBroadcastList() {
        AjyApplication.getApiService()
                .getBroadcastList(new LinkedHashMap<>())
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpObserver<HttpResult<LiveChannel>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<LiveChannel> data) {
                        // getData() is passed on as returned, with no check.
                        view.showList(data.getData());
                    }
                });
    }
}
