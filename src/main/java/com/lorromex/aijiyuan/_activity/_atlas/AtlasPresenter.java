/*
 * Fetches the atlas category list and hands it, or a failure, to the attached AtlasView.
 */
package com.lorromex.aijiyuan._activity._atlas;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import atlas.AtlasType;
import ui.BasePresenter;
import rx.RxSchedulers;

class AtlasPresenter extends BasePresenter<AtlasView> {
    // 获取图集类型
    public void loadAtlasTypes() {
        // Sends an empty parameter map. On failure it calls showError and does not use the code or
        // message; on success it passes the result's data list to showAtlasTypes.
        AjyApplication.getApiService().getPhotoTypes(new LinkedHashMap<String, Object>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<AtlasType>>(context) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.showError();
                    }

                    @Override
                    protected void onSuccess(HttpResult<AtlasType> result) {
                        view.showAtlasTypes(result.getData());
                    }
                });
    }

}
