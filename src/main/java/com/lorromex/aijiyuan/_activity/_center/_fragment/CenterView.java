package com.lorromex.aijiyuan._activity._center._fragment;

import java.util.List;

import ui.BaseView;
import task.TaskItem;

/**
 * Callbacks the presenter uses to hand one page of tasks, or an error, to the fragment.
 */
interface CenterView extends BaseView {
    void showError(int code, String errString);

    void showTasks(List<TaskItem> tasks);
}
