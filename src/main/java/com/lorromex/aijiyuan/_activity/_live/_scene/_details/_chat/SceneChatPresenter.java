/*
 * Fetches a live scene's chat list and posts comments to it through the app's API service, passing
 * each outcome to the attached SceneChatView. Each request is subscribed with the shared
 * disposables. RxSchedulers.applySchedulers sets the threads the request and its callbacks run on.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._chat;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import log.Logger;
import chatbean.ChatMessage;
import ui.BasePresenter;
import rx.RxSchedulers;

public class SceneChatPresenter extends BasePresenter<SceneChatView> {
    public void loadChatList(String liveId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The request is keyed only by liveId; no page or size parameter is sent.
        map.put("liveId", liveId);
        Logger.logWithTag("SceneLivePresenter",liveId);

        // A failure goes to onListError, and a success passes the returned data list to
        // showChatList, which replaces the whole chat.
        AjyApplication.getApiService().getLiveComments(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<ChatMessage>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.onListError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<ChatMessage> result) {
                        view.showChatList(result.getData());
                    }
                });
    }

    public void sendComment(String comment, String liveId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("content", comment);
        map.put("liveId", liveId);
        AjyApplication.getApiService().commentLive(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        // hideLoading runs first on both paths, closing the progress the fragment
                        // showed before sending; the outcome is reported after that.
                        view.hideLoading();
                        view.onCommentError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean result) {
                        view.hideLoading();
                        view.onCommentSuccess();
                    }
                });
    }
}
