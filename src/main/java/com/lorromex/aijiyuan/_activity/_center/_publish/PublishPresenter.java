/*
 * Sends the publish request and runs the photo and video uploads for the publish screen, reporting
 * each result through PublishCenterView. Each request uses an HttpObserver tied to the presenter's
 * disposables. Each success hands its data to the view, which decides the next step.
 */
package com.lorromex.aijiyuan._activity._center._publish;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;
import java.util.List;

import http.HttpObserver;
import model.PublishDetail;
import ui.BasePresenter;
import rx.RxSchedulers;

class PublishPresenter extends BasePresenter<PublishCenterView> {
    /**
     * Builds the form as an ordered map. coverString, video and videoCover are left out when null,
     * while videoTime is always sent (0 without a video) and width and height are always empty
     * strings.
     */
    public void publishTask(String title, String content, String address, String mobile, String beginTime, String endTime, int taskLevel, double longitude, double latitude, String coverString, String video, String videoCover, int videoTime) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("taskName", title);
        map.put("taskContent", content);
        map.put("taskAddress", address);
        map.put("telphone", mobile);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("taskLevel", taskLevel);
        if (coverString != null) {
            map.put("coverString", coverString);
        }
        if (video != null) {
            map.put("video", video);
        }
        if (videoCover != null) {
            map.put("videoCover", videoCover);
        }
        map.put("videoTime", videoTime);
        map.put("width", "");
        map.put("height", "");
        // Results are moved to the main thread before delivery because both callbacks touch the
        // view.
        AjyApplication.getApiService().getPersonalPublish(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int errorCode, String errorMessage) {
                        dismissLoading();
                        view.onPublishError(errorCode, errorMessage);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        dismissLoading();
                        view.onPublishSuccess();
                    }
                });
    }

    public void uploadPhotos(List<LocalMedia> selectedMedia) {
        // On success only the URL list is passed on, and loading is left running because the
        // publish request follows. On error loading is dismissed before the view is told.
        UploadHelper.uploadImages(11, selectedMedia, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onError(int errorCode, String errorMessage) {
                dismissLoading();
                showMessage(errorMessage);
                view.onPhotoUploadError(errorCode, errorMessage);
            }

            @Override
            protected void onSuccess(HttpResult<String> hao) {
                view.onPhotosUploaded(hao.getData());
            }
        });
    }

    public void fetchVideoInfo(String videoPath, String videoCoverPath) {
        // Unlike the other requests, this onError does not dismiss loading itself; the view's
        // onVideoInfoError does that.
        UploadHelper.uploadVideo(videoPath, videoCoverPath, 10,  new HttpObserver<SingleResult<PublishDetail>>(disposables) {
            @Override
            protected void onError(int errorCode, String errorMessage) {
                view.onVideoInfoError(errorCode, errorMessage);
            }

            @Override
            protected void onSuccess(SingleResult<PublishDetail> hao) {
                view.onVideoInfoLoaded(hao.getData());
            }
        });
    }
}
