/*
 * Callbacks SceneLivePresenter uses to deliver fetched scene messages, or a request error, to
 * SceneLiveFragment.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._scenelive;

import java.util.List;

import scenebean.SceneMessage;
import ui.BaseView;

interface SceneLiveView extends BaseView {
    void showMessages(List<SceneMessage> sceneMessages);

    void onError(int code, String message);
}
