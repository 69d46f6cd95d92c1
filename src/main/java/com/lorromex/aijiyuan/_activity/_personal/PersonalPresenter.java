/*
 * Drives the signed-in user's profile screen through the API service. It loads the profile for the
 * current person id, sends single-field updates, and uploads a new avatar before saving that
 * avatar's URL. Each request goes through RxSchedulers and is observed by an HttpObserver given
 * the presenter's disposables. Every outcome is passed to the attached PersonalView. The avatar
 * path chains two calls, an upload first and a profile update second, and calls reloadUserInfo
 * only after both succeed.
 */
package com.lorromex.aijiyuan._activity._personal;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;
import java.util.List;

import homepage.UserHomepageInfo;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * The signed-in user's profile: loading it, changing sex, binding or unbinding WeChat and QQ, and
 * the avatar.
 */
public class PersonalPresenter extends BasePresenter<PersonalView> {

    public void loadUserInfo() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The user's own page is requested by putting their person id under otherId, the same key
        // UserHomepagePresenter uses to load another user's page.
        params.put("otherId", BaseApplication.getInstance().getPersonId());
        AjyApplication.getApiService().getPersonalCenter(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<UserHomepageInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<UserHomepageInfo> result) {
                        // Loading is hidden on both success and failure, before the data or the
                        // error is handed over.
                        hideLoading();
                        view.showUserInfo(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showErrorMessage(code, msg);
                    }
                });
    }

    /**
     * type 1 sets sex (1 or 2), type 3 the WeChat uid and type 4 the QQ uid; an empty uid unbinds.
     * headPath, when not null, sets the avatar.
     */
    public void updateUserInfo(String headPath, int sex, String uid, int type) {
        // Only the keys chosen below are sent. For example, type 4 with a null headPath sends just
        // qq, while a type other than 1, 3 or 4 with a null headPath sends an empty map.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // headPath does not depend on type, so an avatar and one other field can go in the same
        // request.
        if (headPath != null) params.put("headPath", headPath);
        if (type == 1) params.put("sex", sex);
        if (type == 3) params.put("wechart", uid);
        if (type == 4) params.put("qq", uid);
        AjyApplication.getApiService().updateUser(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        view.onSuccess(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.onRequestFailed(code, msg);
                    }
                });
    }

    /**
     * Uploads the picked media through UploadHelper, then saves the first URL it returns as
     * headPath.
     */
    public void uploadAvatar(List<LocalMedia> media) {
        UploadHelper.uploadImages(2, media, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                // Only the first returned URL is used, so the upload is expected to yield at least
                // one.
                params.put("headPath", result.getData().get(0));
                // The second request starts inside the upload's success callback, so the profile
                // is updated only once the image is stored.
                AjyApplication.getApiService().updateUser(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new HttpObserver<ResponseBean>(disposables) {
                            @Override
                            protected void onSuccess(ResponseBean response) {
                                // Unlike updateUserInfo, this path neither hides loading nor calls
                                // onSuccess; the view is told to reload the profile instead.
                                view.reloadUserInfo();
                            }

                            @Override
                            protected void onError(int code, String msg) {
                                view.onRequestFailed(code, msg);
                            }
                        });
            }

            @Override
            protected void onError(int code, String msg) {
                // An upload failure reaches the same onRequestFailed as a failed save, so the view
                // cannot tell the two stages apart.
                view.onRequestFailed(code, msg);
            }
        });
    }
}
