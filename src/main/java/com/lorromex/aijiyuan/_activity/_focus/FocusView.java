/*
 * Callbacks FocusPresenter drives: a page of followed users or fans, a load error, and a follow
 * toggle's response with its list position.
 */
package com.lorromex.aijiyuan._activity._focus;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import ui.BaseView;
import user.RankUser;

public interface FocusView extends BaseView {

    void showFocusList(List<RankUser> beans);

    void showError(int code, String msg);

    void onAttentionToggled(ResponseBean bean, int position);
}
