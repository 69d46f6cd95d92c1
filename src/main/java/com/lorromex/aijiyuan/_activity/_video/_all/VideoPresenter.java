/*
 * Loads pages of short videos from one of three endpoints chosen by flag, all through
 * postVideoDynamicUrl with the endpoint path passed as a string. It also deletes a video by id.
 * List results and errors go to showVideoList and showError. A deletion hides loading, then
 * reports onDeleteSuccess or a message.
 */
package com.lorromex.aijiyuan._activity._video._all;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import model.VideoItem;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Short video grid: all videos of a type, a user's videos or collections, and deleting one's own.
 */
public class VideoPresenter extends BasePresenter<VideoView> {

    /**
     * flag 0 lists the videos of typeId ("-1" for every type), 1 the videos of otherId, 2 the
     * user's collections. Pages hold 20 videos.
     */
    public void loadVideos(int page, int flag, String otherId, String typeId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        // Any flag other than 1 or 2 falls through to the else branch, which loads api/video/list
        // with typeId. For example, flag 2 with page 3 posts page=3, size=20 and sysFlag=3 to
        // api/user/myCollection, with neither otherId nor typeId.
        String url = "api/video/list";
        if (flag == 1) {
            params.put("sysFlag", 3);
            // A null otherId is left out of the map rather than put in as null.
            if (otherId != null) params.put("otherId", otherId);
            url = "api/user/myPublish";
        } else if (flag == 2) {
            params.put("sysFlag", 3);
            url = "api/user/myCollection";
        } else {
            params.put("typeId", typeId);
        }
        AjyApplication.getApiService().postVideoDynamicUrl(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<VideoItem>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<VideoItem> result) {
                        view.showVideoList(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

    public void deleteVideo(String videoId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("videoId", videoId);
        // Deletion does not reload the list; after onDeleteSuccess the view must drop the video or
        // fetch the page again.
        AjyApplication.getApiService().deleteVideo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        view.onDeleteSuccess();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
