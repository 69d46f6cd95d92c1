/*
 * Loads the influencer ranking: first the list of ranking types, then pages of users for a chosen
 * type. Each result goes to the matching RankView callback.
 */
package com.lorromex.aijiyuan._activity._news._rank;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import dict.DictItem;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;
import user.RankUser;

/**
 * Influencer ranking: the ranking types (one tab each) and one page of a type's ranking.
 */
public class RankPresenter extends BasePresenter<RankView> {

    public void getRankTypes() {
        // Sends an empty parameter map to the article types endpoint, so all types are returned in
        // one call. A failure only shows a message.
        AjyApplication.getApiService().getArticleTypes(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<DictItem>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<DictItem> result) {
                        view.showTypes(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(code, msg);
                    }
                });
    }

    /**
     * Size is fixed at 20. For example, page 2 with a type id asks for the second block of 20
     * users in that type. Failures go to showError, so the list can show its error state.
     */
    public void getRankList(int page, String typeId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        params.put("typeId", typeId);
        AjyApplication.getApiService().getArticleRanking(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<RankUser>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<RankUser> result) {
                        view.showRanks(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }
}
