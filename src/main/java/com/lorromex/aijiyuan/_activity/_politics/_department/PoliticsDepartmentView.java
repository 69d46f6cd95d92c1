/*
 * Callbacks the presenter uses to return banners, the department header list, question pages, list
 * errors and like or dislike results to the fragment.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import java.util.List;

import department.DepartmentBean;
import politics.BannerBean;
import politics.PoliticsBean;

import ui.BaseView;

interface PoliticsDepartmentView extends BaseView {
    void onBannerError();

    void showBanners(List<BannerBean> listData);

    void showDegrees(List<DepartmentBean> listData);

    void showDepartments(List<PoliticsBean> listData);

    void onListError(int state, String message);

    void onPraiseUpdated(int type, int position);
}
