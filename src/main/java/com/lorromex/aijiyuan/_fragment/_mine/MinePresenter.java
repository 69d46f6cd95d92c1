/*
 * Loads the signed-in user's personal center data and the points-mall link, each as one request
 * whose result goes to MineView. Both requests report failure only through showMessage with the
 * server's message; the code is dropped.
 */
package com.lorromex.aijiyuan._fragment._mine;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import homepage.UserHomepageInfo;
import http.HttpObserver;
import link.LinkInfo;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * The signed-in user's summary and the points-mall link.
 */
public class MinePresenter extends BasePresenter<MineView> {

    public void loadUserInfo() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The personal center is queried with the signed-in user's own person id as otherId, so
        // the request returns the user's own summary.
        params.put("otherId", BaseApplication.getInstance().getPersonId());
        AjyApplication.getApiService().getPersonalCenter(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<UserHomepageInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<UserHomepageInfo> result) {
                        view.showUserInfo(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    public void loadShopLink() {
        // The link request sends no parameters, and the returned LinkInfo goes straight to
        // openLink.
        AjyApplication.getApiService().getDuibaHomeUrl(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<LinkInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<LinkInfo> result) {
                        view.openLink(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }
}
