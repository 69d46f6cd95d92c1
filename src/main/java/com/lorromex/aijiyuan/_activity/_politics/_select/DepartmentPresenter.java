/*
 * Requests one page of the politics persons list and hands the outcome to the attached
 * DepartmentView. On success the data list goes to showDepartments. On failure a message is shown
 * and showError is called with the code. The observer is given the presenter's shared disposables
 * container.
 */
package com.lorromex.aijiyuan._activity._politics._select;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import department.DepartmentBean;
import http.HttpObserver;
import ui.BasePresenter;

import rx.RxSchedulers;

class DepartmentPresenter extends BasePresenter<DepartmentView> {

    public void loadPage(int page) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("page", page);
        // The page size is fixed at 20 here and does not follow the size the screen uses for
        // paging.
        linkedHashMap.put("size", 20);
        AjyApplication.getApiService()
                .getPoliticsPersons(linkedHashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<DepartmentBean>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        showMessage(msg);
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<DepartmentBean> result) {
                        // getData is passed straight on, and the activity feeds it into its
                        // adapter through setData.
                        view.showDepartments(result.getData());
                    }
                });
    }
}
