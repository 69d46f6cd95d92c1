/*
 * Loads one page of users, either recommended for a page or matching a search, and toggles
 * following a user. Both results go back to RecommendUserView.
 */
package com.lorromex.aijiyuan._activity._news._recommend;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;
import user.RankUser;

/**
 * Users recommended on a home page (pageId), or found by a search (keyword, search type 4).
 */
public class RecommendUserPresenter extends BasePresenter<RecommendUserView> {

    /**
     * Page size is fixed at 20. The keyword decides the mode: any non-null keyword, even an empty
     * one, switches to the search endpoint with type 4 and drops pageId. A null keyword sends
     * pageId to the recommendation endpoint.
     */
    public void loadUserList(int page, String pageId, String keyword) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        String url = "api/sub/article/typePerson";
        // For example, keyword "a" posts page, size, type 4 and keyword "a" to api/common/search.
        // Keyword null with pageId "p1" posts page, size and pageId "p1" to
        // api/sub/article/typePerson.
        if (keyword != null) {
            params.put("type", 4);
            params.put("keyword", keyword);
            url = "api/common/search";
        } else {
            params.put("pageId", pageId);
        }
        // The endpoint is passed as a path string, so both modes share one API method and one
        // reply type.
        AjyApplication.getApiService().postUserDynamicUrl(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<RankUser>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<RankUser> result) {
                        view.showUserList(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

    public void toggleFollow(String personId, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subscriptionId", personId);
        // The same subscribe call toggles the follow state, and the response tells the view which
        // state resulted.
        AjyApplication.getApiService().subscribeArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        // The position is handed back unchanged, so the view updates the row that
                        // was tapped.
                        view.onFollowToggled(response, position);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        // This uses the one-argument showMessage, so the error code is not passed
                        // on.
                        view.showMessage(msg);
                    }
                });
    }
}
