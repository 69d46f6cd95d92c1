/*
 * Sends an invite code and fetches the invite status through the application's API service. Each
 * request runs on an IO thread and reports on the main thread. Each is registered with
 * disposables. Before calling the matching WriteView method, each hides the loading indicator. A
 * successful commit makes WriteFragment call queryInviteStatus, so the two requests run in
 * sequence after every accepted code.
 */
package com.lorromex.aijiyuan._activity._invite._write;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;

import ui.BasePresenter;

import rx.RxSchedulers;

import model.InviteStatus;

public class WritePresenter extends BasePresenter<WriteView> {

    /**
     * Sends the code as the single inviteCode parameter. On success, the response body is not
     * read; only the success itself reaches the view.
     */
    public void commitInviteCode(String inviteCode) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("inviteCode", inviteCode);
        AjyApplication.getApiService().getInviteCode(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int code, String errorMsg) {
                        hideLoading();
                        view.onCommitError(code, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        view.onCommitSuccess();
                    }
                });
    }

    public void queryInviteStatus() {
        // The map stays empty, so the status request carries no parameters.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        AjyApplication.getApiService().getInviteInfo(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<SingleResult<InviteStatus>>(disposables) {
                    @Override
                    protected void onError(int code, String errorMsg) {
                        hideLoading();
                        view.onStatusError(code, errorMsg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<InviteStatus> response) {
                        hideLoading();
                        // The unwrapped InviteStatus goes to showInviteStatus, where isFlag
                        // decides which layout state is shown.
                        view.showInviteStatus(response.getData());
                    }
                });
    }
}
