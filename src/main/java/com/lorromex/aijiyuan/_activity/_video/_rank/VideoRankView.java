/*
 * Callbacks VideoRankPresenter uses to hand the ranking list or an error back to the screen.
 */
package com.lorromex.aijiyuan._activity._video._rank;

import java.util.List;

import model.VideoItem;
import ui.BaseView;

interface VideoRankView extends BaseView {
    void showList(List<VideoItem> videoItemList);

    void showError(int errCode, String msg);
}
