/*
 * Callbacks for the video grid: a page of videos, an error, and a completed deletion.
 */
package com.lorromex.aijiyuan._activity._video._all;

import java.util.List;

import model.VideoItem;
import ui.BaseView;

public interface VideoView extends BaseView {

    void showVideoList(List<VideoItem> list);

    void showError(int code, String message);

    void onDeleteSuccess();
}
