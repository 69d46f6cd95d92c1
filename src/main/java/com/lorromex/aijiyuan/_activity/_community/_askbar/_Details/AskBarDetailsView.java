/*
 * Callbacks the presenter uses to deliver a loaded page or an error.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;

import ui.BaseView;

interface AskBarDetailsView extends BaseView {
    void showDetail(AskBarDetailsBean bean);

    void showError(int code, String msg);
}
