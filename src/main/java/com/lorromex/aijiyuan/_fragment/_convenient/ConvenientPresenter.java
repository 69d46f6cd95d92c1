/*
 * Requests the convenience services data with an empty parameter map. The single ConvenientData
 * goes to the view on success; on failure the view gets the server code and message.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Loads the convenience services page: banner and service groups.
 */
public class ConvenientPresenter extends BasePresenter<ConvenientView> {

    public void requestData() {
        AjyApplication.getApiService().getConvenientServices(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<ConvenientData>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<ConvenientData> result) {
                        view.showData(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Nothing is shown here; ConvenientView.onError decides how the failure is
                        // presented.
                        view.onError(code, msg);
                    }
                });
    }
}
