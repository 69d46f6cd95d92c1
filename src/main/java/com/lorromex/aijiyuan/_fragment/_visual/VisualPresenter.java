/*
 * Requests one page of live and playback data with a fixed page size of 20. On failure it sends
 * the code and message to the attached VisualView; on success it sends the unwrapped VisualInfo.
 */
package com.lorromex.aijiyuan._fragment._visual;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * 视界
 **/
public class VisualPresenter extends BasePresenter<VisualView> {
    public void loadList(int pageIndex) {
        // A LinkedHashMap keeps the parameters in insertion order, with pageNum first and pageSize
        // second.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        // The observer is built with the presenter's disposables, so the subscription is held
        // together with the presenter's others.
        AjyApplication.getApiService().getLiveListNew(map).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<SingleResult<VisualInfo>>(disposables) {
            @Override
            protected void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            protected void onSuccess(SingleResult<VisualInfo> response) {
                view.showData(response.getData());
            }
        });
    }
}
