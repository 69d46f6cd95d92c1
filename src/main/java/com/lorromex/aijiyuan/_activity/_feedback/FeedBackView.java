/*
 * Callbacks FeedBackPresenter uses to report a submit's result.
 */
package com.lorromex.aijiyuan._activity._feedback;

import ui.BaseView;

interface FeedBackView extends BaseView {
    void onSubmitSuccess();
    void onSubmitError(int code, String message);
}
