/*
 * Payload of one activity-list response: a page of rows plus the banner items. getBanner returns
 * an empty list when none arrived, so the fragment can call size() directly. getActivityBeans
 * returns the list as received, including null.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityListResult extends ResponseBean {

    private List<ActivityBean> list;
    private List<ActivityBean> banner;

    public List<ActivityBean> getActivityBeans() {
        return list;
    }

    public List<ActivityBean> getBanner() {
        return banner == null ? new ArrayList<>() : banner;
    }

    public void setActivityBeans(List<ActivityBean> list) {
        this.list = list;
    }

    public void setBanner(List<ActivityBean> banner) {
        this.banner = banner;
    }
}
