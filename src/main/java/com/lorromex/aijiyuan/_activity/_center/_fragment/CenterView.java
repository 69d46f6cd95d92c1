package com.lorromex.aijiyuan._activity._center._fragment;

import java.util.List;

import com.lorromex.aijiyuan._activity._center._mine.CenterMineInfo;

import ui.BaseView;
import task.TaskItem;

/**
 * Callbacks the presenter uses to hand one page of tasks (fragment), the user's center info
 * (activity), or an error to the screen.
 */
public interface CenterView extends BaseView {
    void showError(int code, String errString);

    default void showTasks(List<TaskItem> tasks) {
    }

    default void showMineInfo(CenterMineInfo info) {
    }
}
