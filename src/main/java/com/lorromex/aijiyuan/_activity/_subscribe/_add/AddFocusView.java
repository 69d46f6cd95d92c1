/*
 * Callbacks for the add-follow screen: the type list, a page of users, an error, and a follow
 * result with its row position.
 */
package com.lorromex.aijiyuan._activity._subscribe._add;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import dict.DictItem;
import ui.BaseView;
import user.RankUser;

public interface AddFocusView extends BaseView {

    void showTypeList(List<DictItem> list);

    void showFocusList(List<RankUser> list);

    void showError(int code, String msg);

    void onAttentionSuccess(ResponseBean responseBean, int position);
}
