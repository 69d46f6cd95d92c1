/*
 * Callbacks the blacklist presenter uses to hand back loaded rows, list errors and the outcome of
 * a removal.
 */
package com.lorromex.aijiyuan._activity._blacklist;

import java.util.List;

import ui.BaseView;
import user.RankUser;

interface BlackListView extends BaseView {
    void showList(List<RankUser> list);

    void showListError(int code, String message);

    void onRemoveSuccess();

    void showRemoveError(int code, String message);
}
