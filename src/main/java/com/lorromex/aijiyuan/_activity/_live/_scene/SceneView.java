/*
 * Callbacks through which ScenePresenter delivers a page of live items, or a failure code and
 * message, to the scene list screen.
 */
package com.lorromex.aijiyuan._activity._live._scene;

import java.util.List;

import com.lorromex.aijiyuan._fragment._visual.VisualInfo.LiveItem;
import ui.BaseView;

interface SceneView extends BaseView {

    void showSceneList(List<LiveItem> scenes);

    void showError(int code, String msg);
}
