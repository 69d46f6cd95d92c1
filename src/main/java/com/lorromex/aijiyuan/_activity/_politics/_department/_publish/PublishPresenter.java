/*
 * Runs the network steps for publishing. publish builds the form and posts it.
 * uploadImagesThenPublish uploads local photos, then calls publish with the returned URLs.
 * uploadVideo uploads the video and its cover, then hands the result to the view, which picks the
 * next step. Loading is hidden on the publish outcome and on image upload failure, but not in
 * uploadVideo.
 */
package com.lorromex.aijiyuan._activity._politics._department._publish;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;
import java.util.List;

import http.HttpObserver;
import model.PublishDetail;
import ui.BasePresenter;

import rx.RxSchedulers;

class PublishPresenter extends BasePresenter<PublishView> {

    /**
     * Keys keep insertion order. video and videoCover are sent only when not null. imgs must not
     * be null, since its size is read.
     */
    public void publish(String title, String content, String personId, List<String> imgs, String coverUrl, String videoUrl) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("title", title);
        params.put("comment", content);
        params.put("adminId", personId);
        if (videoUrl != null) params.put("video", videoUrl);
        if (coverUrl != null) params.put("videoCover", coverUrl);
        // URLs are joined with a trailing comma, so ["a","b"] becomes "a,b,".
        if (imgs.size() != 0) {
            String coverString = "";
            for (String img : imgs) {
                coverString += img + ",";
            }
            params.put("coverString", coverString);
        }
        AjyApplication.getApiService().publishPolitics(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context) {
                    // Both outcomes hide loading before telling the view.
                    @Override
                    protected void onFailure(int code, String msg) {
                        hideLoading();
                        view.onPublishError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean t) {
                        hideLoading();
                        view.onPublishSuccess();
                    }
                });
    }

    public void uploadImagesThenPublish(String title, String content, String personId, List<LocalMedia> list, String coverUrl, String videoUrl) {
        // On failure the message is shown here and view.onPublishError is not called.
        UploadHelper.uploadImages(3, list, new HttpObserver<HttpResult<String>>(context) {

            @Override
            protected void onFailure(int code, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            protected void onSuccess(HttpResult<String> t) {
                // The uploaded image URLs go into publish as imgs, along with any video URLs
                // passed through.
                publish(title, content, personId, t.getData(), coverUrl, videoUrl);
            }
        });
    }

    public void uploadVideo(String videoPath, String videoCoverPath) {
        // Results go straight to the view. Loading stays open, and the view chooses whether to
        // continue or dismiss it.
        UploadHelper.uploadVideo(videoPath, videoCoverPath, 12, new HttpObserver<SingleResult<PublishDetail>>(disposables) {
            @Override
            protected void onFailure(int code, String msg) {
                view.onVideoError(code, msg);
            }

            @Override
            protected void onSuccess(SingleResult<PublishDetail> t) {
                view.onVideoUploaded(t.getData());
            }
        });
    }
}
