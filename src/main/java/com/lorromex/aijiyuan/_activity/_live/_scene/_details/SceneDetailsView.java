/*
 * Callbacks through which SceneDetailsPresenter delivers one live detail, or a failure code and
 * message, to the detail screen.
 */
package com.lorromex.aijiyuan._activity._live._scene._details;

import live.LiveDetail;
import ui.BaseView;

interface SceneDetailsView extends BaseView {


    void showDetail(LiveDetail liveDetail);

    void showError(int code, String msg);
}
