/*
 * Callbacks PublishPresenter makes on the publish screen: one success, three failures with code
 * and message, and two upload results that continue the chain.
 */
package com.lorromex.aijiyuan._activity._center._publish;

import java.util.List;

import model.PublishDetail;
import ui.BaseView;

interface PublishCenterView extends BaseView {
    void onPublishSuccess();

    void onPublishError(int error, String errorMessage);
    void onVideoInfoError(int error, String errorMessage);
    void onPhotoUploadError(int error, String errorMessage);

    void onPhotosUploaded(List<String> urlList);
    void onVideoInfoLoaded(PublishDetail publishDetail);
}
