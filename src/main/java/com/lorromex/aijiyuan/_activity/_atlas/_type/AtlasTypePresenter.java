/*
 * Builds request parameters for the atlas list and for deletion, sends them through the app's API
 * service with RxSchedulers applied, and reports the results to AtlasTypeView. fetchList always
 * sends the page and a size of 20, then adds fields and picks the endpoint path according to the
 * flag. A flag other than 0, 1 or 2 posts only page and size to api/photo/list. Each subscription
 * is created with the presenter's disposables.
 */
package com.lorromex.aijiyuan._activity._atlas._type;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import model.AtlasInfo;
import ui.BasePresenter;

import rx.RxSchedulers;

class AtlasTypePresenter extends BasePresenter<AtlasTypeView> {
    public void fetchList(int pageIndex, int typeId, int flag, String otherId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", pageIndex);
        params.put("size", 20);
        String key = "api/photo/list";
        if (flag == 0) {
            params.put("typeId", typeId);
        } else if (flag == 1) {
            params.put("sysFlag", 5);
            // For example, flag 1 with otherId "u1" posts page, size, sysFlag 5 and otherId to
            // api/user/myPublish; with a null otherId, that field is left out.
            if (otherId != null) {
                params.put("otherId", otherId);
            }
            key = "api/user/myPublish";
        } else if (flag == 2) {
            params.put("sysFlag", 5);
            // Flag 2 never sends otherId, even when one is given.
            key = "api/user/myCollection";
        }
        AjyApplication.getApiService().postAtlasDynamicUrl(key, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<AtlasInfo>>(disposables) {
                    @Override
                    protected void onFailure(int code, String message) {
                        // List failures go straight to the view, with no dismissLoading call,
                        // unlike the failures in deletePhoto.
                        view.onLoadError(code, message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<AtlasInfo> data) {
                        // Only the list inside the HttpResult is passed on to the view.
                        view.onLoadSuccess(data.getData());
                    }
                });
    }

    public void deletePhoto(String photoId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("photoId", photoId);
        AjyApplication.getApiService().deletePhoto(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String message) {
                        // The loading state shown before deletePhoto was called is closed here and
                        // in onSuccess.
                        dismissLoading();
                        showMessage(message);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        dismissLoading();
                        showMessage("已删除！");
                        // The view is told last, so it removes the row only after a successful
                        // response.
                        view.onDeleteSuccess();
                    }
                });
    }
}
