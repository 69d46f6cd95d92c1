package com.lorromex.aijiyuan._activity._auth._organization;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import organization.OrganizationInfo;
import ui.BaseView;

public interface OrganizationView extends BaseView {

    void showInfo(OrganizationInfo info);

    /**
     * urls are the uploaded addresses; pickType is the value given to uploadImages.
     */
    void onImagesSelected(List<String> urls, int pickType);

    void onSubmitSuccess(ResponseBean response);

    void showError(int code, String msg);
}
