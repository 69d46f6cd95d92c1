/*
 * Requests the video ranking from the API service and passes the result to the VideoRankView: the
 * data list goes to showList, a failure goes to showError with its code and message.
 */
package com.lorromex.aijiyuan._activity._video._rank;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import model.VideoItem;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

import java.util.LinkedHashMap;

public class VideoRankPresenter extends BasePresenter<VideoRankView> {
    public void loadVideos() {
        // The map stays empty, so the ranking request is sent without any parameters.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The thread switching is applied through RxSchedulers before subscribing, so the view
        // callbacks below run wherever that transformer delivers.
        AjyApplication.getApiService().getVideoRank(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<VideoItem>>(context) {
                    @Override
                    protected void onError(int errCode, String msg) {
                        view.showError(errCode, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<VideoItem> result) {
                        // The result's data list is passed on unchanged.
                        view.showList(result.getData());
                    }
                });
    }
}
