/*
 * Callbacks from PoliticsTvPresenter to the list screen: a loaded page, a request error, and a
 * confirmed like action for one row.
 */
package com.lorromex.aijiyuan._activity._politics._tv;

import java.util.List;

import ui.BaseView;

interface PoliticsTvView extends BaseView {
    void showError(int code, String msg);
    void showList(List<PoliticsTvItem> list);
    void onLikeUpdated(int type, int position);
}
