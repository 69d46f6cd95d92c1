package com.lorromex.aijiyuan._fragment._visual;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.DataResponse;

import java.util.LinkedHashMap;

import http.HttpObserver;
import scheduler.RxSchedulers;
import ui.BasePresenter;

/**
 * 视界
 **/
public class VisualPresenter extends BasePresenter<VisualView> {
    /**
     * pageIndex is sent as pageNum, with 20 rows per page. The subscription is tied to the
     * presenter's disposables.
     */
    public void loadList(int pageIndex) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        AjyApplication.getApiService().getVisualList(map).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<DataResponse<VisualInfo>>(disposables) {
            @Override
            protected void onFailure(int code, String msg) {
                v.showError(code, msg);
            }

            @Override
            protected void onSuccess(DataResponse<VisualInfo> response) {
                // The response data is passed on as is, so its lists may be null.
                v.showData(response.getData());
            }
        });
    }
}
