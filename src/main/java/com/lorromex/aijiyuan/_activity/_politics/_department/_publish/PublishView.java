/*
 * Callbacks the presenter uses to report publish and video upload results back to the screen.
 */
package com.lorromex.aijiyuan._activity._politics._department._publish;

import model.PublishDetail;
import ui.BaseView;

interface PublishView extends BaseView {
    void onPublishSuccess();
    void onPublishError(int code, String msg);

    void onVideoError(int code,String msg);

    void onVideoUploaded(PublishDetail publishDetail);
}
