/*
 * Fetches the detail of one live stream and hands it to the attached SceneDetailsView. The request
 * goes through RxSchedulers.applySchedulers and an HttpObserver tied to the presenter's
 * disposables. The observer sends failures to showError and the single result's data to
 * showDetail.
 */
package com.lorromex.aijiyuan._activity._live._scene._details;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import live.LiveDetail;
import ui.BasePresenter;

import rx.RxSchedulers;

public class SceneDetailsPresenter extends BasePresenter<SceneDetailsView> {

    public void loadDetail(String liveId){
        // The parameters are liveId, placed in the map as given even when null, and flag=1.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("liveId", liveId);
        map.put("flag", 1);
        AjyApplication.getApiService().getLiveDetail(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<LiveDetail>>(disposables) {
                    @Override
                    protected void onFail(int result, String message) {
                        view.showError(result, message);
                    }

                    @Override
                    protected void onSuccess(SingleResult<LiveDetail> response) {
                        view.showDetail(response.getData());
                    }
                });
    }
}
