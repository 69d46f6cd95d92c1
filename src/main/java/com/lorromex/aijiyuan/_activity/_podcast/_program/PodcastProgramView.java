/*
 * The callbacks PodcastProgramPresenter uses to deliver a loaded podcast or an error.
 */
package com.lorromex.aijiyuan._activity._podcast._program;

import ui.BaseView;

interface PodcastProgramView extends BaseView {

    void showProgramInfo(PodcastProgramInfo info);

    void showProgramError(int code, String message);
}
