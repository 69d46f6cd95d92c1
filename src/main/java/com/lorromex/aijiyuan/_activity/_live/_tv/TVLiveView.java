/*
 * Callbacks TVLivePresenter uses to deliver the channel list or a failure.
 */
package com.lorromex.aijiyuan._activity._live._tv;

import java.util.List;

import bean.ProgramSchedule;

import ui.BaseView;

interface TVLiveView extends BaseView {

    void showError(int code, String message);

    void showList(List<ProgramSchedule> list);
}
