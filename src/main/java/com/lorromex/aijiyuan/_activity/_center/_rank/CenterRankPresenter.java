/*
 * Fetches one page of the team ranking and passes it to the CenterRankView. The request map
 * carries the page and a fixed size of 20. The HttpObserver is registered with the presenter's
 * disposables, and its failure and success callbacks route to showRankError and showRankList.
 */
package com.lorromex.aijiyuan._activity._center._rank;

import centerrank.CenterRankBean;
import com.lorromex.aijiyuan._activity._center._rank.CenterRankView;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import ui.BasePresenter;

import rx.RxSchedulers;

class CenterRankPresenter extends BasePresenter<CenterRankView> {

    public void loadRankList(int page) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        // The page length is fixed here; callers only choose the page number.
        map.put("size", 20);
        AjyApplication.getApiService().getTeamRank(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CenterRankBean>>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.showRankError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<CenterRankBean> data) {
                        // For this call HttpResult's data is the list of teams, matching the List
                        // parameter of showRankList.
                        view.showRankList(data.getData());
                    }
                });
    }
}
