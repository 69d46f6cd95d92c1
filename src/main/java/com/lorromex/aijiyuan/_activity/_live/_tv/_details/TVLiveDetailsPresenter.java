/*
 * Requests one TV channel's schedule by tvId, switches threads with RxSchedulers.ioMain(), and
 * hands the ProgramSchedule to showDetail or the error to showError.
 */
package com.lorromex.aijiyuan._activity._live._tv._details;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import bean.ProgramSchedule;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class TVLiveDetailsPresenter extends BasePresenter<TVLiveDetailsView> {

    public void loadTvInfo(String tvId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // A null tvId from a missing extra still goes into the map.
        map.put("tvId", tvId);
        AjyApplication.getApiService()
                .getTvInfo(map)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpObserver<SingleResult<ProgramSchedule>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<ProgramSchedule> result) {
                        view.showDetail(result.getData());
                    }
                });
    }
}
