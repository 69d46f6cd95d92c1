/*
 * Requests one page of invite records and hands the result to RecordView. The call runs on an IO
 * thread and reports on the main thread. Its subscription is added to disposables. Both outcomes
 * hide the loading indicator before calling the matching view method.
 */
package com.lorromex.aijiyuan._activity._invite._record;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.SingleResult;

import ui.BasePresenter;

import rx.RxSchedulers;

public class RecordPresenter extends BasePresenter<RecordView> {

    public void loadRecords(final int pageIndex) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", pageIndex);
        // Page size is fixed at 20 for every request. pageIndex is sent exactly as RecordFragment
        // holds it.
        params.put("size", 20);
        AjyApplication.getApiService().getInviteRecords(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<SingleResult<RecordData>>(disposables) {
                    @Override
                    protected void onError(int code, String errorMsg) {
                        hideLoading();
                        view.showLoadError(code, errorMsg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<RecordData> response) {
                        hideLoading();
                        // The unwrapped RecordData goes straight to showRecords, which reads both
                        // the count and the list.
                        view.showRecords(response.getData());
                    }
                });
    }
}
