/*
 * Callbacks for a user's homepage: the loaded profile, follow and block changes without new state,
 * the saved cover, and errors.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import com.veldazo.library.httpapi.bean.ResponseBean;

import homepage.UserHomepageInfo;
import ui.BaseView;

public interface UserHomepageView extends BaseView {

    void showUserInfo(UserHomepageInfo userDetail);

    void onAttentionChanged();

    void onBlackStateChanged();

    /**
     * The new cover is saved.
     */
    void onOperationSuccess(ResponseBean responseBean);

    void onError(int code, String msg);
}
