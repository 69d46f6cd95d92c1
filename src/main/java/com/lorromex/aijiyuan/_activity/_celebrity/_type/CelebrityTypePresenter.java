/*
 * Requests one page of celebrities for a category from the app's API service and hands the outcome
 * to the attached CelebrityTypeView.
 */
package com.lorromex.aijiyuan._activity._celebrity._type;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import bean.CelebrityItem;
import ui.BasePresenter;

import rx.RxSchedulers;

class CelebrityTypePresenter extends BasePresenter<CelebrityTypeView> {

    /**
     * Builds the query in insertion order: page, a size fixed at 20, then typeId. applySchedulers
     * sets the threading of the call, and HttpObserver sends failures to view.showError and
     * successes to view.showList with the response's data list.
     */
    public void loadPage(final int page, String typeId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("size", 20);
        map.put("typeId", typeId);
        AjyApplication.getApiService().getCelebrityList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CelebrityItem>>(context) {
                    @Override
                    protected void onFail(int state, String error) {
                        view.showError(state, error);
                    }

                    @Override
                    protected void onSuccess(HttpResult<CelebrityItem> response) {
                        view.showList(response.getData());
                    }
                });
    }
}
