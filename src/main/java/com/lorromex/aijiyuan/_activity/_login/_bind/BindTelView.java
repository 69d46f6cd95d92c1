package com.lorromex.aijiyuan._activity._login._bind;

import com.veldazo.library.httpapi.bean.ResponseBean;

import login.LoginResult;
import ui.BaseView;

/**
 * Shared by the login, bind and reset screens; each one overrides only the callbacks of its own
 * requests.
 */
public interface BindTelView extends BaseView {

    void onLoginSuccess(LoginResult result);

    /**
     * A third-party login whose result has a token counts as a login.
     */
    default void onThirdPartyLogin(LoginResult result, String type, String openId) {
        onLoginSuccess(result);
    }

    default void onBindSuccess(LoginResult result, String type, String openId) {
        onLoginSuccess(result);
    }

    default void onLoginWithAccount(LoginResult result, String account, String password) {
        onLoginSuccess(result);
    }

    default void retryBind(ResponseBean response) {
    }

    default void resetRegisterForm(ResponseBean response) {
    }

    default void showAuthCode(String authCode) {
    }

    default void onCodeSent(ResponseBean response) {
    }

    default void onResetSuccess() {
    }

    default void onRequestError(String msg) {
        showMessage(msg);
    }

    default void onReload() {
    }

    default void onDetach() {
    }
}
