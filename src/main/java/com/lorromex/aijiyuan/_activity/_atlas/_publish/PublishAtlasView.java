/*
 * Callbacks the presenter uses to report type results, errors, uploaded paths and publish success.
 */
package com.lorromex.aijiyuan._activity._atlas._publish;

import java.util.List;

import atlas.AtlasType;
import ui.BaseView;

interface PublishAtlasView extends BaseView {
    void showError(int code, String msg);

    void showTypes(List<AtlasType> records);

    void onPublishSuccess();

    void onPhotosUploaded(List<String> data);
}
