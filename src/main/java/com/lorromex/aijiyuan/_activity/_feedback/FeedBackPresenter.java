/*
 * Sends feedback to the API on behalf of FeedBackActivity. submitWithImages uploads the chosen
 * photos first and, on success, passes the returned URLs to submitFeedback, so the loading dialog
 * shown by the activity stays up across both requests. Every outcome hides loading before
 * reporting to the view.
 */
package com.lorromex.aijiyuan._activity._feedback;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;
import java.util.List;

import http.HttpObserver;

import ui.BasePresenter;

import rx.RxSchedulers;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    /**
     * 提交反馈信息
     * @param content 内容
     * @param imgUrls 图片地址
     */
    public void submitFeedback(String content, List<String> imgUrls) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("content", content);
        // Each URL is followed by a comma, e.g. ["a", "b"] becomes "a,b,"; with no URLs the imgUrl
        // key is left out of the request entirely.
        String images = "";
        if (imgUrls.size() != 0) {
            for (String url : imgUrls) {
                images += url + ",";
            }
            map.put("imgUrl", images);
        }
        AjyApplication.getApiService().publishFeedback(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        FeedBackPresenter.this.hideLoading();
                        view.onSubmitSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        FeedBackPresenter.this.hideLoading();
                        view.onSubmitError(code, message);
                    }
                });
    }

    public void submitWithImages(String content, List<LocalMedia> medias) {
        UploadHelper.uploadImages(4, medias, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<String> stringHttpResult) {
                submitFeedback(content, stringHttpResult.getData());
            }

            @Override
            protected void onFailure(int code, String message) {
                FeedBackPresenter.this.hideLoading();
                // An upload failure goes through showMessage instead of onSubmitError, and no
                // feedback request is sent.
                FeedBackPresenter.this.showMessage(message);
            }
        });
    }
}
