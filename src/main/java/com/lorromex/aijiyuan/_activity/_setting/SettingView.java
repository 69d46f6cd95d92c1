/*
 * Callbacks the settings presenter uses to report the account deletion's failure or response.
 */
package com.lorromex.aijiyuan._activity._setting;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BaseView;

interface SettingView extends BaseView {
    void showError(int errorCode, String errorMsg);

    void onLogoutSuccess(ResponseBean data);
}
