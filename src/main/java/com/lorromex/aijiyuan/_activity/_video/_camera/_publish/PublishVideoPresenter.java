/*
 * Uploads a recorded video and its cover image as one multipart form request and reports the
 * outcome to the attached PageContract view. The video file, PNG cover, title, duration and
 * comment flag each become a form part. Success calls view.onPublishSuccess; failure calls
 * view.showStatus with the flag and message.
 */
package com.lorromex.aijiyuan._activity._video._camera._publish;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import contract.PageContract;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

class PublishVideoPresenter extends BasePresenter<PageContract> {
    public void publishVideo(String videoTitle, String videoTime, File imgFile, String videoPath, boolean isComment) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File pathFile = new File(videoPath);
        RequestBody fileMedia = RequestBody.create(MediaType.parse("video/*"), pathFile);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), imgFile);

        builder.addPart(MultipartBody.Part.createFormData("img", imgFile.getName(), fileBody));
        // The video part's file name is the file's own name with ".mp4" appended.
        builder.addPart(MultipartBody.Part.createFormData("file", pathFile.getName() + ".mp4", fileMedia));
        builder.addFormDataPart("videoTitle", videoTitle);
        // The single title string is sent as both videoTitle and videoDesc.
        builder.addFormDataPart("videoDesc", videoTitle);
        builder.addFormDataPart("videoTime", videoTime);
        // The boolean is sent as the text "1" or "0".
        builder.addFormDataPart("isComment", isComment?"1":"0");
        AjyApplication.getApiService()
                .publishVideo(builder.build())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<String>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<String> obj) {
                        view.onPublishSuccess();
                    }

                    @Override
                    protected void onFail(int flag, String msg) {
                        view.showStatus(flag, msg);
                    }
                });
    }
}
