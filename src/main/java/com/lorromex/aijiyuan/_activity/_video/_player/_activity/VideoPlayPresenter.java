/*
 * Fetches pages of short videos for a type and toggles whether a video is collected, sending each
 * result to VideoPlayView. loadVideos and getVideoList send the identical request through
 * videoList(). They differ only in their callbacks: showVideos and showVideosError for the first,
 * onLoadList and onLoadError for the second. collectVideo passes the caller's list position back
 * with the result.
 */
package com.lorromex.aijiyuan._activity._video._player._activity;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import io.reactivex.Observable;
import model.VideoItem;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Short video player: pages of videos of one type ("-1" for every type) and collecting a video.
 */
public class VideoPlayPresenter extends BasePresenter<VideoPlayView> {

    /**
     * For VideoPlayActivity.
     */
    public void loadVideos(int page, String typeId) {
        videoList(page, typeId).subscribe(new HttpObserver<HttpResult<VideoItem>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<VideoItem> result) {
                view.showVideos(result.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                view.showVideosError(code, msg);
            }
        });
    }

    /**
     * For VideoPlayFragment.
     */
    public void getVideoList(int page, String typeId) {
        videoList(page, typeId).subscribe(new HttpObserver<HttpResult<VideoItem>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<VideoItem> result) {
                view.onLoadList(result.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                view.onLoadError(code, msg);
            }
        });
    }

    private Observable<HttpResult<VideoItem>> videoList(int page, String typeId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The page size is fixed at 20 for both entry points. typeId is sent as a string exactly
        // as it is given.
        params.put("page", page);
        params.put("size", 20);
        params.put("typeId", typeId);
        // The list is fetched through postVideoDynamicUrl, with the path "api/video/list" passed
        // in as an argument.
        return AjyApplication.getApiService().postVideoDynamicUrl("api/video/list", params)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Toggles the collection of the video; position comes back to the view with the result.
     */
    public void collectVideo(String videoId, int position) {
        // Only the video id is sent; the request carries no flag that says whether to collect or
        // uncollect.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("videoId", videoId);
        AjyApplication.getApiService().collectVideo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // position is never sent to the server; it is only passed to
                        // onCollectSuccess, whose default forwards it to onCollectResult.
                        view.onCollectSuccess(response, position);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Under VideoPlayView's defaults, an error reaches showMessage(message)
                        // through onRequestError, unless the view overrides one of those methods.
                        view.onCollectError(code, msg);
                    }
                });
    }
}
