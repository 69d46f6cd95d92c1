/*
 * Fetches one page of live streams from the app's API service and hands it to the attached
 * SceneView. The call goes through RxSchedulers.applySchedulers and an HttpObserver tied to the
 * presenter's disposables. The observer sends failures to showError and successes to
 * showSceneList.
 */
package com.lorromex.aijiyuan._activity._live._scene;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.lorromex.aijiyuan._fragment._visual.VisualInfo.LiveItem;
import ui.BasePresenter;

import rx.RxSchedulers;

public class ScenePresenter extends BasePresenter<SceneView> {

    public void loadScenes(int pageIndex) {
        // The parameters are named pageNum and pageSize, not the page and size that
        // QuickNewsPresenter sends, with a page size of 20.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        AjyApplication.getApiService().getLiveStreams(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<LiveItem>>(disposables) {
                    @Override
                    protected void onFail(int result, String message) {
                        view.showError(result, message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<LiveItem> response) {
                        view.showSceneList(response.getData());
                    }
                });
    }
}
