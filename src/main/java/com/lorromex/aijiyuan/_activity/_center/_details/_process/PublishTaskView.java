/*
 * Callbacks through which PublishTaskPresenter reports the result of each upload step and of the
 * final publish to the screen.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import java.util.List;

import model.PublishDetail;
import ui.BaseView;

interface PublishTaskView extends BaseView {

    void onPublishSuccess();

    void onPublishFailed(int code, String msg);

    void onPhotoUploadFailed(int code, String msg);

    void onVideoUploadFailed(int code, String msg);

    void onPhotoUploaded(List<String> list);

    void onVideoUploaded(PublishDetail publishDetail);
}
