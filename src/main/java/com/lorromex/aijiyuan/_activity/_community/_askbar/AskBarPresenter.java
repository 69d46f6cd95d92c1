/*
 * Fetches one page of ask-bar entries, 20 per page, for the page number the caller supplies. The
 * list or the error goes to the attached AskBarView on the main thread. The observer is handed the
 * presenter's disposables container.
 */
package com.lorromex.aijiyuan._activity._community._askbar;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import http.HttpObserver;

import rx.RxSchedulers;

import ui.BasePresenter;

public class AskBarPresenter extends BasePresenter<AskBarView> {

    public void loadAskBars( int page) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("size", 20);
        AjyApplication.getApiService()
                .getAskList(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<HttpResult<AskBarItem>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.showLoadError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<AskBarItem> bean) {
                        view.showAskBars(bean.getData());
                    }
                });
    }
}
