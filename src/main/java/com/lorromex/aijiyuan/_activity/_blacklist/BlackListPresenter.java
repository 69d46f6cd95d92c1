/*
 * Makes the two blacklist network calls and routes each result back to the view. Each call builds
 * an ordered parameter map, applies RxSchedulers.applySchedulers and subscribes an HttpObserver
 * registered in the shared disposables. That observer's onError and onSuccess then call into the
 * attached view.
 */
package com.lorromex.aijiyuan._activity._blacklist;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import user.RankUser;
import ui.BasePresenter;

import rx.RxSchedulers;

public class BlackListPresenter extends BasePresenter<BlackListView> {
    public void loadList(int page) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Pages are requested 20 rows at a time, and page is passed through unchanged from the
        // activity's counter.
        map.put("page", page);
        map.put("size", 20);
        AjyApplication.getApiService().getBlacklist(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<RankUser>>(disposables) {
                    @Override
                    protected void onError(int code, String message) {
                        view.showListError(code, message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<RankUser> data) {
                        view.showList(data.getData());
                    }
                });
    }

    public void removeFromBlacklist(String id) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The id is sent under the key blackId. The response body is not read; the view is only
        // told whether the call succeeded or failed.
        map.put("blackId", id);
        AjyApplication.getApiService().blockUser(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int code, String message) {
                        view.showRemoveError(code, message);
                    }

                    @Override
                    protected void onSuccess(ResponseBean data) {
                        view.onRemoveSuccess();
                    }
                });
    }
}
