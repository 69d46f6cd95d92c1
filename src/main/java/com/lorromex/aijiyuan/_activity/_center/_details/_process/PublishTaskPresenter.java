/*
 * Builds and sends the publish request for a task process clip, and runs the two upload steps that
 * can come before it. Each outcome is reported back to a PublishTaskView. The activity chains the
 * calls: uploadVideo first when a video was picked, then uploadPhotos when photos exist, then
 * publishTask with the URLs those steps returned. Every subscription is added to the presenter's
 * disposables. The loading dialog stays up across the chain and is hidden only on a failure or
 * when the publish call returns.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.LinkedHashMap;
import java.util.List;

import ui.BasePresenter;

import rx.RxSchedulers;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import model.PublishDetail;

class PublishTaskPresenter extends BasePresenter<PublishTaskView> {

    public void publishTask(String taskId, String title, String content, String photo, String video, String videoCover) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("taskId", taskId);
        map.put("content", content);
        map.put("name", title);
        // Type starts at 1 and becomes 2 only when a photo string is passed, so a video without
        // photos is still sent as type 1.
        int type = 1;
        if (photo != null) {// 图文
            type = 2;
            // The joined photo URLs end in a comma, so one trailing comma is cut: "a.jpg,b.jpg,"
            // becomes "a.jpg,b.jpg".
            map.put("cover", photo.endsWith(",") ? photo.substring(0, photo.length() - 1) : photo);
        }
        // Optional keys are left out of the map when null rather than sent empty.
        if (video != null) {
            map.put("video", video);
        }
        if (videoCover != null) {
            map.put("videoCover", videoCover);
        }
        map.put("type", type);
        AjyApplication.getApiService().getPublishProcess(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.onPublishFailed(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        view.onPublishSuccess();
                    }
                });
    }

    public void uploadPhotos(List<LocalMedia> images) {
        UploadHelper.uploadImages(8, images, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onError(int code, String msg) {
                hideLoading();
                showMessage(msg);
                view.onPhotoUploadFailed(code, msg);
            }

            @Override
            protected void onSuccess(HttpResult<String> stringHttpResult) {
                // Loading is not hidden here because the view goes on to call publishTask, which
                // hides it when it returns.
                view.onPhotoUploaded(stringHttpResult.getData());
            }
        });
    }

    public void uploadVideo(String videoPath, String videoCover) {
        UploadHelper.uploadVideo(videoPath, videoCover, 10, new HttpObserver<SingleResult<PublishDetail>>(disposables) {
            @Override
            protected void onError(int code, String msg) {
                // Hiding the loading dialog on this path is left to the view's
                // onVideoUploadFailed.
                view.onVideoUploadFailed(code, msg);
            }

            @Override
            protected void onSuccess(SingleResult<PublishDetail> result) {
                view.onVideoUploaded(result.getData());
            }
        });
    }

}
