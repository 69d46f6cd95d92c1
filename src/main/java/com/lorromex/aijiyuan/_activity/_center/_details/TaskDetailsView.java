/*
 * Declares the callbacks that TaskDetailsPresenter invokes, one success and one failure callback
 * for each of its five requests. Each failure callback receives the code and message from the
 * HttpObserver's onFailure.
 */
package com.lorromex.aijiyuan._activity._center._details;

import ui.BaseView;

interface TaskDetailsView extends BaseView {

    void onLoadDetailSuccess(TaskDetail taskDetail);
    void onLoadDetailFailed(int code, String msg);

    void onDeleteSuccess();
    void onDeleteFailed(int code, String msg);

    void onConfirmSuccess();
    void onConfirmFailed(int code, String msg);

    void onProcessSuccess();
    void onProcessFailed(int code, String msg);

    void onSubmitCommentSuccess();
    void onSubmitCommentFailed(int code, String msg);
}
