/*
 * Sends the atlas screen's collect and comment requests. Each method builds its form as a
 * LinkedHashMap, calls the app's API service, moves the result onto the main thread with ioToMain,
 * and handles it in an HttpObserver given the presenter's disposables. Success and failure are
 * passed back to the view, except that a collect failure only shows a message.
 */
package com.lorromex.aijiyuan._activity._atlas._details;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;

import rx.RxSchedulers;

import ui.BasePresenter;

class AtlasDetailsPresenter extends BasePresenter<AtlasDetailsView> {
    /**
     * On success the view flips its own collected state, so the server's reply is not read; on
     * failure only the message is shown, since no loading state was started.
     */
    public void collect(String id) {
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        m.put("photoId",id);

        AjyApplication.getApiService().collectPhoto(m)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int errorNo, String errorMsg) {
                        showMessage(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean bean) {
                        view.toggleCollect();
                    }
                });
    }

    /**
     * The comment's text and photo id go with a fixed referenceId; the outcome reaches the view
     * through onCommentPosted or onPublishError.
     */
    public void postComment(String text, String id) {
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        m.put("content", text);
        m.put("photoId", id);
        m.put("referenceId","0");

        AjyApplication.getApiService().commentPhoto(m)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int errorNo, String errorMsg) {
                        view.onPublishError(errorNo, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean bean) {
                        view.onCommentPosted(bean);
                    }
                });
    }
}
