/*
 * Turns the fragment's requests into API calls and hands results back through
 * PoliticsDepartmentView. Each method builds an ordered parameter map, calls the app's API service
 * and composes it with RxSchedulers.ioToMain. It subscribes with an HttpObserver holding the
 * shared disposables, whose success or failure callback calls the view. loadDepartments picks the
 * endpoint from the flag, and togglePraise carries the row position through to the view's
 * callback.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import department.DepartmentBean;
import http.HttpObserver;
import log.Logger;
import politics.BannerBean;
import politics.PoliticsBean;

import ui.BasePresenter;

import rx.RxSchedulers;

public class PoliticsDepartmentPresenter extends BasePresenter<PoliticsDepartmentView> {
    public void loadBanners() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Sends no parameters; a failure only notifies the view, with no message shown here.
        AjyApplication.getApiService().getPoliticsBanner(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<HttpResult<BannerBean>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<BannerBean> listHttpResult) {
                        view.showBanners(listHttpResult.getData());
                    }

                    @Override
                    protected void onFailure(int stateCode, String message) {
                        view.onBannerError();
                    }
                });
    }

    public void loadDegrees() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Requests a single page of size 200; no further pages of the header list are ever
        // fetched.
        params.put("page", 1);
        params.put("size", 200);
        AjyApplication.getApiService().getPoliticsPersons(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<HttpResult<DepartmentBean>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<DepartmentBean> listHttpResult) {
                        view.showDegrees(listHttpResult.getData());
                    }

                    @Override
                    protected void onFailure(int stateCode, String message) {
                        showErrorMessage(message);
                    }
                });
    }

    public void loadDepartments(String otherID, int pageIndex, int flag, String keyword) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", pageIndex);
        // Pages hold 20 rows; the fragment's loadData treats pageIndex 1 as the first page.
        params.put("size", 20);
        String url = "api/politics/depList";
        // Flag 0 and any value not listed keep the department list endpoint; 1 and 2 add sysFlag 2
        // with their own endpoints, 1 adding otherId only when given; 4 searches with type 2 and
        // the keyword.
        switch (flag) {
            case 1:
                if (otherID != null) params.put("otherId", otherID);
                params.put("sysFlag", 2);
                url = "api/user/myPublish";
                break;
            case 2:
                params.put("sysFlag", 2);
                url = "api/user/myCollection";
                break;
            case 4:
                params.put("type", 2);
                params.put("keyword", keyword);
                url = "api/common/search";
                break;
        }
        Logger.log(params.toString());
        AjyApplication.getApiService().postPoliticsDynamicUrl(url, params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<HttpResult<PoliticsBean>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<PoliticsBean> listHttpResult) {
                        view.showDepartments(listHttpResult.getData());
                    }

                    @Override
                    protected void onFailure(int stateCode, String message) {
                        // Shows the message and also passes the code and message to the view.
                        showErrorMessage(message);
                        view.onListError(stateCode, message);
                    }
                });
    }

    /**
     * position and type are final so the callback can name the row and the button; position is
     * never sent to the server.
     */
    public void togglePraise(final int position, String itemId, final int type, int action) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", itemId);
        params.put("type", type);
        params.put("action", action);
        AjyApplication.getApiService().likeOrUnlikePolitics(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        // Only a successful call changes the row; on failure the local counts stay
                        // as they were.
                        view.onPraiseUpdated(type, position);
                    }

                    @Override
                    protected void onFailure(int stateCode, String message) {
                        showErrorMessage(message);
                    }
                });
    }
}
