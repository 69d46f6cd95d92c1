package com.lorromex.aijiyuan._activity._atlas._type;

import java.util.List;

import model.AtlasInfo;
import ui.BaseView;

/**
 * Callbacks the presenter uses to report a loaded page, a load error and a completed delete.
 */
interface AtlasTypeView extends BaseView {
    void onLoadError(int code, String msg);

    void onLoadSuccess(List<AtlasInfo> data);

    void onDeleteSuccess();
}
