/*
 * Callbacks the presenter uses to deliver either a loaded page of celebrities or a failure state
 * and message.
 */
package com.lorromex.aijiyuan._activity._celebrity._type;

import java.util.List;

import bean.CelebrityItem;
import ui.BaseView;

interface CelebrityTypeView extends BaseView {
    void showList(List<CelebrityItem> list);

    void showError(int state, String error);
}
