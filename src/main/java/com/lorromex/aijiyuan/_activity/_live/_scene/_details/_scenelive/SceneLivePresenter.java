/*
 * Requests one page of a live scene's process messages from the app's API service. On success it
 * hands the list to SceneLiveView.showMessages; on failure it passes the error code and text to
 * onError.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._scenelive;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import log.Logger;
import scenebean.SceneMessage;
import ui.BasePresenter;
import rx.RxSchedulers;

public class SceneLivePresenter extends BasePresenter<SceneLiveView> {

    public void loadMessages(int page, String liveId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        // The fixed size of 1000 lets the fragment's page-1 request return up to 1000 messages at
        // once.
        map.put("size", 1000);
        map.put("liveId", liveId);
        Logger.logWithTag("SceneLivePresenter",liveId);

        AjyApplication.getApiService().getLiveProcess(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<SceneMessage>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.onError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<SceneMessage> result) {
                        view.showMessages(result.getData());
                    }
                });
    }
}
