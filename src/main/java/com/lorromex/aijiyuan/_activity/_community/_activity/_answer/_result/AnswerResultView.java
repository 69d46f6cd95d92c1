/*
 * Callbacks through which the presenter delivers a loaded quiz result or an error.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import answerbean.AnswerResultBean;
import ui.BaseView;

interface AnswerResultView extends BaseView {

    void onLoadError(int errorCode, String errorMessage);

    void showResult(AnswerResultBean bean);
}
