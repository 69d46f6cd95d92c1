/*
 * Packs a cover image, a video file and four text fields into one multipart form, posts it, and
 * tells PlaybackView whether publishing worked. publish takes the same arguments and calls
 * publishVideo.
 */
package com.lorromex.aijiyuan._activity._video._record;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.io.File;

import http.HttpObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Publishes a recorded video with its cover as one multipart form.
 */
public class PlaybackPresenter extends BasePresenter<PlaybackView> {

    /**
     * videoTime is the duration in whole seconds; the title is also sent as the description.
     */
    public void publishVideo(String videoTitle, String videoTime, File coverFile, String videoPath, boolean isComment) {
        // The file name of videoPath becomes the file name of the uploaded video part.
        File videoFile = new File(videoPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The cover goes in the "img" field and is always labelled image/png, whatever its real
        // format.
        builder.addPart(MultipartBody.Part.createFormData("img", coverFile.getName(),
                RequestBody.create(MediaType.parse("image/png"), coverFile)));
        builder.addPart(MultipartBody.Part.createFormData("file", videoFile.getName(),
                RequestBody.create(MediaType.parse("video/*"), videoFile)));
        builder.addFormDataPart("videoTitle", videoTitle);
        builder.addFormDataPart("videoDesc", videoTitle);
        builder.addFormDataPart("videoTime", videoTime);
        // The boolean is sent as the text "1" or "0".
        builder.addFormDataPart("isComment", isComment ? "1" : "0");
        AjyApplication.getApiService().publishVideo(builder.build())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<String>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<String> result) {
                        // The string inside the SingleResult is not read; the view only learns
                        // that publishing succeeded.
                        view.onPublishSuccess();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

    public void publish(String videoTitle, String videoTime, File coverFile, String videoPath, boolean isComment) {
        publishVideo(videoTitle, videoTime, coverFile, videoPath, isComment);
    }
}
