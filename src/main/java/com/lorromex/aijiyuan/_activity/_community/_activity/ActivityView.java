/*
 * Callbacks through which the presenter hands errors or a loaded page to the fragment.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import ui.BaseView;

interface ActivityView extends BaseView {
    void onError(int code, String msg);

    void onDataLoaded(ActivityListResult result);
}
