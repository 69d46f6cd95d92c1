/*
 * Drives a user's homepage through the API service: it loads that user's profile by id, toggles
 * follow and block, and uploads a new cover. Each request has its own observer bound to the
 * presenter's disposables. Every failure, including both stages of the cover upload, ends in
 * UserHomepageView.onError. The toggle calls pass no new state back, only a signal that something
 * changed. The cover path chains an image upload into a profile update.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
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
 * A user's homepage: the profile, following, blocking, and the cover of one's own page.
 */
public class UserHomepagePresenter extends BasePresenter<UserHomepageView> {

    public void loadUserInfo(String userId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // otherId names whose page is loaded; PersonalPresenter sends the current person id under
        // the same key to load the user's own page.
        params.put("otherId", userId);
        AjyApplication.getApiService().getPersonalCenter(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<UserHomepageInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<UserHomepageInfo> result) {
                        // Only this request hides loading; the toggles and the cover upload leave
                        // it to the view.
                        hideLoading();
                        view.showUserInfo(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.onError(code, msg);
                    }
                });
    }

    /**
     * The same request is sent whatever the current follow state is, and onAttentionChanged
     * carries no value, so the view must track or reload the new state itself.
     */
    public void toggleAttention(String userId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subscriptionId", userId);
        AjyApplication.getApiService().subscribeArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        view.onAttentionChanged();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.onError(code, msg);
                    }
                });
    }

    /**
     * Follows the same pattern with blackId and blockUser: the view learns only that the block
     * state changed.
     */
    public void toggleBlack(String userId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("blackId", userId);
        AjyApplication.getApiService().blockUser(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        view.onBlackStateChanged();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.onError(code, msg);
                    }
                });
    }

    /**
     * Runs the same two steps as PersonalPresenter.uploadAvatar, but the URL is saved as cover and
     * success calls onOperationSuccess with the update's response.
     */
    public void uploadCover(List<LocalMedia> media) {
        UploadHelper.uploadImages(2, media, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                // Only the first returned URL is used, so the upload is expected to yield at least
                // one.
                params.put("cover", result.getData().get(0));
                // This update is nested in the upload's success callback, so the profile changes
                // only after the image is stored.
                AjyApplication.getApiService().updateUser(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new HttpObserver<ResponseBean>(disposables) {
                            @Override
                            protected void onSuccess(ResponseBean response) {
                                view.onOperationSuccess(response);
                            }

                            @Override
                            protected void onError(int code, String msg) {
                                view.onError(code, msg);
                            }
                        });
            }

            @Override
            protected void onError(int code, String msg) {
                view.onError(code, msg);
            }
        });
    }
}
