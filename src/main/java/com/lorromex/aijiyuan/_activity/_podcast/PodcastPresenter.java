/*
 * Fetches podcast data for PodcastView. loadPodcasts sends an empty parameter map to the API
 * service, applies the shared schedulers and subscribes with an observer tied to disposables. On
 * success the response's data goes to showPodcastList; on failure the message is shown, then
 * showError is called.
 */
package com.lorromex.aijiyuan._activity._podcast;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.SingleResult;

import ui.BasePresenter;

import rx.RxSchedulers;

/**
 * 播客
 **/
public class PodcastPresenter extends BasePresenter<PodcastView> {
    public void loadPodcasts() {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        AjyApplication.getApiService().getPodcasts(data)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new HttpObserver<SingleResult<PodcastResponse>>(disposables) {
            @Override
            protected void onFailure(int code, String msg) {
                showMessage(msg);
                view.showError(code, msg);
            }

            @Override
            protected void onSuccess(SingleResult<PodcastResponse> response) {
                view.showPodcastList(response.getData());
            }
        });
    }
}
