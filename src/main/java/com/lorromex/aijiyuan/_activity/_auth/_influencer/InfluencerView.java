package com.lorromex.aijiyuan._activity._auth._influencer;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import influencer.InfluencerInfo;
import ui.BaseView;

public interface InfluencerView extends BaseView {

    void showInfo(InfluencerInfo info);

    /**
     * urls are the uploaded addresses; pickType is the value given to uploadImages.
     */
    void onImagesSelected(List<String> urls, int pickType);

    void onSubmitSuccess(ResponseBean response);

    void showError(int code, String msg);
}
