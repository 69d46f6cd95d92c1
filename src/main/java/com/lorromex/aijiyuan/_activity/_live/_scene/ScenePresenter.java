package com.lorromex.aijiyuan._activity._live._scene;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import network.HttpObserver;
import scene.Scene;
import ui.BasePresenter;

import rxutil.RxSchedulers;

public class ScenePresenter extends BasePresenter<SceneView> {

    /**
     * This endpoint pages with pageNum and pageSize, not page and size like the article list. Each
     * page holds 20 rows.
     */
    public void loadScenes(int pageIndex) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        AjyApplication.getApiService().getLiveList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<Scene>>(disposables) {
                    @Override
                    protected void onFail(int result, String message) {
                        view.showError(result, message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<Scene> response) {
                        view.showSceneList(response.getData());
                    }
                });
    }
}
