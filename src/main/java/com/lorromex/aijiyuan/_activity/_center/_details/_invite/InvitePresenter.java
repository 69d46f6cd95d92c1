/*
 * Presenter for the invite screen: loadInviteList fetches the candidates and the already-invited
 * ids for a task, and submitInvite sends the chosen ids. Both report through InviteView. Submit
 * expects the view to have shown loading already, since its callbacks hide it.
 */
package com.lorromex.aijiyuan._activity._center._details._invite;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;
import java.util.List;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import invite.InviteListResult;
import ui.BasePresenter;

import rx.RxSchedulers;

class InvitePresenter extends BasePresenter<InviteView> {
    public void loadInviteList(String taskId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("taskId", taskId);
        AjyApplication.getApiService().getCenterInviteList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<InviteListResult>>(disposables) {
                    @Override
                    protected void onFailure(int code, String err) {
                        view.showLoadFailed(code, err);
                    }

                    @Override
                    protected void onSuccess(SingleResult<InviteListResult> data) {
                        // SingleResult wraps one InviteListResult that holds both the candidate
                        // list and the preselected ids.
                        view.showInviteList(data.getData());
                    }
                });
    }

    public void submitInvite(String taskId, List<String> inviteId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("taskId", taskId);
        // Ids are joined with a comma after each one, including the last: for example ["a","b"]
        // gives "a,b,", and an empty list gives "".
        String inviteIdStr = "";
        for (String s : inviteId) {
            inviteIdStr += (s + ",");
        }
        params.put("inviteId", inviteIdStr);
        // On both outcomes hideLoading runs after the view callback.
        AjyApplication.getApiService().inviteCenter(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String err) {
                        view.showInviteFailed(code, err);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(ResponseBean data) {
                        view.showInviteSuccess();
                        hideLoading();
                    }
                });
    }
}
