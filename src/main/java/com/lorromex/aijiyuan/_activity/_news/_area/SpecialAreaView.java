/*
 * Callbacks for a special area page: its area data, list load errors, a row's attention state by
 * position, the article for the floating reader, and detail load errors.
 */
package com.lorromex.aijiyuan._activity._news._area;

import com.lorromex.aijiyuan._activity._news._details.NewsDetail;

import area.SpecialAreaBean;
import ui.BaseView;

public interface SpecialAreaView extends BaseView {

    void showAreaData(SpecialAreaBean areaBean);

    void showListError(int code, String message);

    void updateAttentionState(int position);

    void showFloatWindow(NewsDetail newsDetail);

    void showDetailError(int code, String message);
}
