/*
 * Sends the delete-account request for the settings screen through the API service, with an empty
 * parameter map and RxSchedulers.applySchedulers. The outcome goes to the view: failures to
 * showError, and any response to onLogoutSuccess, which checks the code itself.
 */
package com.lorromex.aijiyuan._activity._setting;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BasePresenter;

import rx.RxSchedulers;

public class SettingPresenter extends BasePresenter<SettingView> {

    /**
     * Despite its name, this calls deleteAccount.
     */
    public void logout() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        AjyApplication.getApiService().deleteAccount(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        view.showError(errorCode, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean data) {
                        view.onLogoutSuccess(data);
                    }
                });
    }

}
