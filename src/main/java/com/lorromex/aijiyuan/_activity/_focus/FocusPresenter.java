/*
 * Requests one page of a person's followed users or fans, and sends a follow toggle for one user,
 * passing each result or error to the attached FocusView. Both requests switch threads with
 * RxSchedulers.applySchedulers() and join the presenter's disposables through HttpObserver.
 */
package com.lorromex.aijiyuan._activity._focus;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;
import user.RankUser;

/**
 * The users a person follows (type 1) or its fans (any other type), and following from the list.
 */
public class FocusPresenter extends BasePresenter<FocusView> {

    public void requestFocusList(int type, int page, String personId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        // Pages hold 20 users; page is sent as given, so the caller's numbering decides where the
        // list starts.
        params.put("size", 20);
        // otherId names whose list is fetched.
        params.put("otherId", personId);
        String url = type == 1 ? "api/user/myAttention" : "api/user/myFans";
        AjyApplication.getApiService().postUserDynamicUrl(url, params)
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

    /**
     * The request carries only subscriptionId and no follow or unfollow flag; position is not sent
     * and comes back unchanged in onAttentionToggled so the view can update that row.
     */
    public void toggleAttention(String personId, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subscriptionId", personId);
        AjyApplication.getApiService().subscribeArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // Loading is hidden on both outcomes here, while requestFocusList never
                        // hides it.
                        hideLoading();
                        view.onAttentionToggled(response, position);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
