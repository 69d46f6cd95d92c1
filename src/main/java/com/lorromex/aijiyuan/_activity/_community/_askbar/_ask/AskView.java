/*
 * Callbacks AskPresenter uses to report a submit's failure or success to the screen.
 */
package com.lorromex.aijiyuan._activity._community._askbar._ask;

import ui.BaseView;

interface AskView extends BaseView {

    void showError(int code, String msg);

    void onSubmitSuccess();

}
