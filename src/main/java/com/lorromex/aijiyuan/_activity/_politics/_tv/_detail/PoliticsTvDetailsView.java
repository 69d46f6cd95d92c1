/*
 * Callbacks through which the presenter gives the TV detail screen its departments, detail, count
 * changes and load errors.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import java.util.List;

import ui.BaseView;

import department.DepartmentBean;
import tvdetail.TvDetailBean;

interface PoliticsTvDetailsView extends BaseView {
    void showDegreeList(List<DepartmentBean> list);
    void showDetail(TvDetailBean bean);
    void updateCount(int type, int index);
    void showLoadError(int errorType, String message);
}
