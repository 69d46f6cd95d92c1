/*
 * Callbacks through which AnswerPresenter hands loaded questions, submission success, and either
 * request's failure status and message back to the screen.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BaseView;

interface AnswerView extends BaseView {
    void onQuestionsLoaded(AnswerData list);

    void onSubmitFailed(int status, String msg);

    void onLoadFailed(int status, String msg);

    void onSubmitSuccess(ResponseBean resp);
}
