/*
 * Callbacks for AskBarPresenter: a page of entries on success, or the server's code and message on
 * failure.
 */
package com.lorromex.aijiyuan._activity._community._askbar;

import java.util.List;

import ui.BaseView;

interface AskBarView extends BaseView {
    void showAskBars(List<AskBarItem> beans);
    void showLoadError(int code, String msg);
}
