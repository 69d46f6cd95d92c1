package com.lorromex.aijiyuan._activity._podcast;

import ui.BaseView;

/**
 * Callbacks through which PodcastPresenter hands the screen either the podcast response or a
 * failure code and message.
 */
interface PodcastView extends BaseView {
    void showPodcastList(PodcastResponse response);

    void showError(int code, String msg);
}
