package com.lorromex.aijiyuan._activity._personal;

import com.veldazo.library.httpapi.bean.ResponseBean;

import homepage.UserHomepageInfo;
import ui.BaseView;

public interface PersonalView extends BaseView {

    void showUserInfo(UserHomepageInfo userInfo);

    void showErrorMessage(int status, String message);

    /**
     * An update of one field succeeded.
     */
    void onSuccess(ResponseBean response);

    void onRequestFailed(int status, String message);

    /**
     * The new avatar is saved.
     */
    void reloadUserInfo();
}
