/*
 * Callbacks through which the presenter delivers the category list or a load error.
 */
package com.lorromex.aijiyuan._activity._video._player._container;

import java.util.List;

import bean.VideoType;

import ui.BaseView;

interface ShortVideosView extends BaseView {
    void showError(int code, String error);

    void showCategories(List<VideoType> list);
}
