/*
 * Package-private callbacks through which the TV details presenter delivers one ProgramSchedule or
 * an error.
 */
package com.lorromex.aijiyuan._activity._live._tv._details;

import bean.ProgramSchedule;
import ui.BaseView;

interface TVLiveDetailsView extends BaseView {

    void showError(int code, String message);

    void showDetail(ProgramSchedule item);
}
