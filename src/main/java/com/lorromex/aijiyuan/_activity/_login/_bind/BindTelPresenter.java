/*
 * Sends the account requests of the login, bind and reset screens and answers through BindTelView,
 * whose default methods absorb any callbacks a screen leaves alone. Every request applies
 * RxSchedulers.applySchedulers() and joins the presenter's disposables through HttpObserver.
 * register and bindTel send the same request built by registerRequest, and getAuthCode and
 * sendCode send the same one from codeRequest; each pair differs only in the view callback that
 * receives success. Every request hides loading on both success and error, except the two code
 * requests, which leave it untouched.
 */
package com.lorromex.aijiyuan._activity._login._bind;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import io.reactivex.Observable;
import login.LoginResult;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Login, register, SMS code, third-party login and binding, and password reset.
 */
public class BindTelPresenter extends BasePresenter<BindTelView> {

    /**
     * Phone and password login: the response's LoginResult goes to onLoginSuccess, and an error's
     * message goes to showMessage with the code dropped, as in every method here.
     */
    public void login(String telphone, String password) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("telphone", telphone);
        params.put("password", password);
        AjyApplication.getApiService().login(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<LoginResult>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<LoginResult> result) {
                        hideLoading();
                        view.onLoginSuccess(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * type and openId are null for a plain registration and name the third-party account when a
     * new phone account is bound to it.
     */
    public void register(String telphone, String code, String password, String type, String openId, String inviteCode) {
        // Success passes the raw response to resetRegisterForm; the register response is not read
        // here.
        registerRequest(telphone, code, password, type, openId, inviteCode)
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // Loading is hidden before the view callback runs, on success and on error
                        // alike.
                        hideLoading();
                        view.resetRegisterForm(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * Registers the phone for the third-party account; the view then repeats the third-party
     * login, which now returns a token.
     */
    public void bindTel(String telphone, String code, String password, String type, String openId, String inviteCode) {
        // Same request and parameters as register; only the success callback, retryBind, differs.
        registerRequest(telphone, code, password, type, openId, inviteCode)
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        view.retryBind(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * Returns the request with schedulers applied but not yet subscribed; each caller subscribes
     * with its own observer and so decides which callback gets the result.
     */
    private Observable<ResponseBean> registerRequest(String telphone, String code, String password,
                                                                  String type, String openId, String inviteCode) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("telphone", telphone);
        params.put("code", code);
        params.put("password", password);
        // Optional fields are left out of the map rather than sent as null: with type, openId and
        // inviteCode all null, only telphone, code and password go out, in that order.
        if (type != null) params.put("type", type);
        if (openId != null) params.put("openId", openId);
        if (inviteCode != null) params.put("inviteCode", inviteCode);
        return AjyApplication.getApiService().register(params).compose(RxSchedulers.applySchedulers());
    }

    /**
     * type 1 asks for a registration code, 0 for a password reset code; imgCode is the captcha.
     */
    public void getAuthCode(String telphone, int type, String imgCode) {
        // Only the code string from the response data reaches showAuthCode; loading is neither
        // shown nor hidden here.
        codeRequest(telphone, type, imgCode)
                .subscribe(new HttpObserver<SingleResult<String>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<String> result) {
                        view.showAuthCode(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * Same request as getAuthCode, but the whole result goes to onCodeSent instead of just its
     * data.
     */
    public void sendCode(String telphone, int type, String imgCode) {
        codeRequest(telphone, type, imgCode)
                .subscribe(new HttpObserver<SingleResult<String>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<String> result) {
                        view.onCodeSent(result);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    private Observable<SingleResult<String>> codeRequest(String telphone, int type, String imgCode) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("telphone", telphone);
        params.put("type", type);
        // imgCode is always put, even when null, unlike the optional register fields.
        params.put("imgCode", imgCode);
        return AjyApplication.getApiService().getVerificationCode(params).compose(RxSchedulers.applySchedulers());
    }

    /**
     * type is weibo, qq or wechart; openId is the platform uid.
     */
    public void thirdLogin(String type, String openId) {
        // Sends the third-party identity alone. type and openId come back unchanged with the
        // result, so the view has them for a later bind call without keeping its own copy.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("openId", openId);
        AjyApplication.getApiService().checkThirdParty(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<LoginResult>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<LoginResult> result) {
                        hideLoading();
                        view.onThirdPartyLogin(result.getData(), type, openId);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * Binds the third-party account to an existing phone account.
     */
    public void bindAccount(String type, String openId, String telphone, String password) {
        // Sends the third-party identity together with the phone credentials; on success the
        // LoginResult, type and openId go to onBindSuccess, whose default treats the bind as a
        // login.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("openId", openId);
        params.put("telphone", telphone);
        params.put("password", password);
        AjyApplication.getApiService().getBindStatus(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<LoginResult>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<LoginResult> result) {
                        hideLoading();
                        view.onBindSuccess(result.getData(), type, openId);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * The response body is not read: any success calls onResetSuccess with no arguments.
     */
    public void resetPassword(String telphone, String code, String password) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("telphone", telphone);
        params.put("code", code);
        params.put("password", password);
        AjyApplication.getApiService().resetPassword(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        view.onResetSuccess();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
