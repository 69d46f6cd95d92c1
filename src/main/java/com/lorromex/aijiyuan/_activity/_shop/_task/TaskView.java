/*
 * Callbacks from TaskPresenter to the task screen for permission results, links, load errors and
 * task data.
 */
package com.lorromex.aijiyuan._activity._shop._task;

import task.TaskSummary;

import link.LinkInfo;

import ui.BaseView;

interface TaskView extends BaseView {
    void handleInfluencerCheck(boolean isLegal);

    void openLink(LinkInfo linkInfo);

    void showError(int errCode, String errInfo);

    void showTaskData(TaskSummary data);
}
