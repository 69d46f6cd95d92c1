/*
 * Callbacks that the department presenter uses to return a loaded page or a request error to the
 * selecting screen.
 */
package com.lorromex.aijiyuan._activity._politics._select;

import java.util.List;

import department.DepartmentBean;

import ui.BaseView;

interface DepartmentView extends BaseView {

    void showDepartments(List<DepartmentBean> list);

    void showError(int code, String msg);
}
