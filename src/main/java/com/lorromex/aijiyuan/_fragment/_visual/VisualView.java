/*
 * Callback contract that VisualPresenter uses to give VisualFragment either a loaded page or a
 * failure code and message.
 */
package com.lorromex.aijiyuan._fragment._visual;

import ui.BaseView;

/**
 * 视界
 **/
interface VisualView extends BaseView {
    void showError(int code, String msg);

    void showData(VisualInfo visualInfo);
}
