/*
 * Presenter for influencer verification. Each request goes through the shared API service, is
 * moved onto schedulers by RxSchedulers and is observed by an HttpObserver registered with the
 * presenter's disposables. loadInfo fetches the current application, uploadImages sends the picked
 * media through UploadHelper and reports the resulting addresses, and submit posts the form. Every
 * result or error is forwarded to the view.
 */
package com.lorromex.aijiyuan._activity._auth._influencer;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;
import java.util.List;

import http.HttpObserver;
import influencer.InfluencerInfo;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Influencer verification: the current application, image uploads and submitting.
 */
public class InfluencerPresenter extends BasePresenter<InfluencerView> {

    public void loadInfo() {
        AjyApplication.getApiService().getArticleAuthInfo(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<InfluencerInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<InfluencerInfo> result) {
                        view.showInfo(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

    public void uploadImages(List<LocalMedia> media, int pickType) {
        // pickType is not sent with the upload; it is only carried through to onImagesSelected, so
        // one callback can serve several pickers.
        UploadHelper.uploadImages(5, media, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                // Loading is hidden on both outcomes before the view is told.
                hideLoading();
                view.onImagesSelected(result.getData(), pickType);
            }

            @Override
            protected void onError(int code, String msg) {
                hideLoading();
                view.showError(code, msg);
            }
        });
    }

    /**
     * state is 0 for a first application and 3 for a resubmission after a rejection.
     */
    public void submit(int state, String field, String idcard, String userName, String idCardPositive,
                       String idCardNegative, String headPath) {
        // An insertion-ordered map of seven parameters, each keyed by its argument name; nothing
        // is checked here, so empty values go out as given.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("state", state);
        params.put("field", field);
        params.put("idcard", idcard);
        params.put("userName", userName);
        params.put("idCardPositive", idCardPositive);
        params.put("idCardNegative", idCardNegative);
        params.put("headPath", headPath);
        AjyApplication.getApiService().applyArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // The whole response is passed on, and the view decides what it means.
                        view.onSubmitSuccess(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }
}
