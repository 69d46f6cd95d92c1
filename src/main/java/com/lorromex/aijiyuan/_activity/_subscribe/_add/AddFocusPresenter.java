/*
 * Feeds the add-follow screen. It loads the list of types, then pages of recommended users for a
 * chosen type id, and sends a follow request for one user. The three calls share no state. The
 * type list supplies the typeId that loadRecommendUsers expects. The position passed to followUser
 * comes back unchanged, so the view can update that one row.
 */
package com.lorromex.aijiyuan._activity._subscribe._add;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import dict.DictItem;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;
import user.RankUser;

/**
 * Recommended follows: the user types, the users of one type, and following one of them.
 */
public class AddFocusPresenter extends BasePresenter<AddFocusView> {

    public void loadFocusTypes() {
        AjyApplication.getApiService().getArticleTypes(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<DictItem>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<DictItem> result) {
                        view.showTypeList(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

    /**
     * Pages are fixed at 20 users. page and typeId go to getPersonArticleTypes untouched, so
     * paging starts at whatever number the caller sends.
     */
    public void loadRecommendUsers(int page, String typeId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        params.put("typeId", typeId);
        AjyApplication.getApiService().getPersonArticleTypes(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<RankUser>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<RankUser> result) {
                        view.showFocusList(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

    public void followUser(String personId, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The person id is sent as subscriptionId to subscribeArticle, the same call
        // UserHomepagePresenter uses to toggle attention.
        params.put("subscriptionId", personId);
        AjyApplication.getApiService().subscribeArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        // position is captured from the arguments and returned as it was, which
                        // lets the view refresh just that list row.
                        view.onAttentionSuccess(response, position);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
