/*
 * Loads another user's personal center by posting the given id as otherId, then hands the whole
 * UserHomepageInfo to the view or reports the error code and message. The request is tied to the
 * presenter's disposables.
 */
package com.lorromex.aijiyuan._activity._collect;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import homepage.UserHomepageInfo;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Loads the user's personal center, whose collection categories become the screen's tabs.
 */
public class CollectPresenter extends BasePresenter<CollectView> {

    public void loadCollections(String userId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The id travels under the key otherId, and a null id is put into the map as is.
        params.put("otherId", userId);
        AjyApplication.getApiService().getPersonalCenter(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<UserHomepageInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<UserHomepageInfo> result) {
                        view.showCollections(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showCollectError(code, msg);
                    }
                });
    }
}
