/*
 * loadPrograms puts podcastId into a parameter map and calls getProgramList, applying
 * RxSchedulers.applySchedulers to the call. It subscribes with an HttpObserver tied to the
 * presenter's disposables. Success passes data.getData() to showProgramInfo; failure passes code
 * and message to showProgramError.
 */
package com.lorromex.aijiyuan._activity._podcast._program;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import ui.BasePresenter;

import http.HttpObserver;

import rx.RxSchedulers;

public class PodcastProgramPresenter extends BasePresenter<PodcastProgramView> {

    public void loadPrograms(String podcastId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The only request parameter; a null podcastId is put in as-is.
        map.put("podcastId", podcastId);

        AjyApplication
                .getApiService().getProgramList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<PodcastProgramInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<PodcastProgramInfo> data) {
                        view.showProgramInfo(data.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        view.showProgramError(code, message);
                    }
                });
    }
}
