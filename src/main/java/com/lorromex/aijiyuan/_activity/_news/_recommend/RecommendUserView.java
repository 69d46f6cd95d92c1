/*
 * Callbacks a recommended-users screen receives: the user list, an error with its status and
 * message, and the result of a follow toggle along with its row position.
 */
package com.lorromex.aijiyuan._activity._news._recommend;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import ui.BaseView;
import user.RankUser;

public interface RecommendUserView extends BaseView {

    void showUserList(List<RankUser> userList);

    void showError(int status, String message);

    void onFollowToggled(ResponseBean response, int position);
}
