/*
 * Requests one broadcast channel by broadcastId, switches threads with RxSchedulers.ioMain(), and
 * hands the single LiveChannel to showDetail or the error to showError; the subscription joins the
 * presenter's disposables.
 */
package com.lorromex.aijiyuan._activity._live._broadcast._details;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import live.LiveChannel;
import rx.RxSchedulers;
import ui.BasePresenter;

public class BroadcastLiveDetailsPresenter extends BasePresenter<BroadcastLiveDetailsView> {

    public void loadBroadcastInfo(String broadcastId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The id is put unchecked; a null from a missing extra still goes into the map, which
        // accepts null values.
        map.put("broadcastId", broadcastId);
        AjyApplication.getApiService()
                .getBroadcastInfo(map)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpObserver<SingleResult<LiveChannel>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<LiveChannel> result) {
                        view.showDetail(result.getData());
                    }
                });
    }
}
