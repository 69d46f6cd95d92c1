/*
 * Callbacks for publishing: success, or failure with the server code and message.
 */
package com.lorromex.aijiyuan._activity._video._record;

import ui.BaseView;

public interface PlaybackView extends BaseView {

    void onPublishSuccess();

    void showError(int code, String msg);
}
