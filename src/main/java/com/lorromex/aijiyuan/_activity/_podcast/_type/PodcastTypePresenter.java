/*
 * loadPodcasts puts typeId into a parameter map and calls getMorePodcasts, applying
 * RxSchedulers.applySchedulers to the call. It subscribes with an HttpObserver tied to the
 * presenter's disposables. Success passes data.getData() to showTypeInfo. Unlike the program
 * presenter, a failure first calls showMessage and then showTypeError.
 */
package com.lorromex.aijiyuan._activity._podcast._type;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import ui.BasePresenter;

import http.HttpObserver;

import rx.RxSchedulers;

public class PodcastTypePresenter extends BasePresenter<PodcastTypeView> {

    public void loadPodcasts(String typeId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The only request parameter; a null typeId is put in as-is.
        map.put("typeId", typeId);

        AjyApplication
                .getApiService().getMorePodcasts(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<PodcastTypeInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<PodcastTypeInfo> data) {
                        view.showTypeInfo(data.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Qualified with PodcastTypePresenter.this so the presenter's showMessage
                        // is called, not a member of the same name in the anonymous observer.
                        PodcastTypePresenter.this.showMessage(message);
                        view.showTypeError(code, message);
                    }
                });
    }
}
