/*
 * Fetches one page of a team's volunteer ranking and passes it to the CenterTeamView. The request
 * map holds page, a fixed size of 20 and the team id. The HttpObserver joins the presenter's
 * disposables, and its failure and success callbacks route to showTeamError and showTeamData.
 */
package com.lorromex.aijiyuan._activity._center._rank._team;

import centerteam.CenterTeamBean;
import com.lorromex.aijiyuan._activity._center._rank._team.CenterTeamView;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import ui.BasePresenter;

import rx.RxSchedulers;

class CenterRankVolunteerPresenter extends BasePresenter<CenterTeamView> {

    public void loadVolunteers(int page, String teamId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("size", 20);
        // The team id goes in after page and size; LinkedHashMap keeps this insertion order when
        // the map is iterated.
        map.put("teamId", teamId);
        AjyApplication.getApiService().getVolunteerRank(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<CenterTeamBean>>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.showTeamError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<CenterTeamBean> data) {
                        // SingleResult wraps one CenterTeamBean that holds both the team details
                        // and its volunteer list.
                        view.showTeamData(data.getData());
                    }
                });
    }
}
