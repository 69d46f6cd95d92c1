/*
 * Makes the network calls for the TV detail screen and passes each result back to the view. Every
 * method builds its parameters in a LinkedHashMap, which keeps insertion order, then calls the API
 * service, applies RxSchedulers and subscribes with an HttpObserver. loadTvDetail sends failures
 * to showLoadError, sendBarrage dismisses the loading indicator on both outcomes, and the other
 * methods only show the failure message. Each request is fired independently, and the presenter
 * keeps no state between calls.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import ui.BasePresenter;

import rx.RxSchedulers;

import department.DepartmentBean;
import tvdetail.TvDetailBean;

public class PoliticsTvDetailsPresenter extends BasePresenter<PoliticsTvDetailsView> {
    public void loadDegrees() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // Asks for page 1 with a size of 200, so the departments arrive in a single request with
        // no further paging.
        linkedHashMap.put("page", 1);
        linkedHashMap.put("size", 200);

        AjyApplication.getApiService().getPoliticsPersons(linkedHashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<DepartmentBean>>(context) {
                    @Override
                    protected void onFailure(int code, String message) {
                        showMessage(message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<DepartmentBean> result) {
                        // Passes the list on as it arrives; the activity ignores a null or empty
                        // list.
                        view.showDegreeList(result.getData());
                    }
                });
    }

    /**
     * index and type are captured by the callback and returned unchanged to updateCount, so the
     * activity can find the row and the counter to raise.
     */
    public void updateStar(final int index, String articleId, final int type, int action) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("id", articleId);
        linkedHashMap.put("type", type);
        linkedHashMap.put("action", action);

        AjyApplication.getApiService().likeOrUnlikePolitics(linkedHashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context) {
                    @Override
                    protected void onFailure(int code, String message) {
                        showMessage(message);
                    }

                    @Override
                    protected void onSuccess(ResponseBean result) {
                        view.updateCount(type, index);
                    }
                });
    }

    public void sendBarrage(String tvId, String content, double second) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("polId", tvId);
        linkedHashMap.put("content", content);
        // rollTime is the playback position in seconds, with a fraction, when the barrage was
        // written.
        linkedHashMap.put("rollTime", second);

        AjyApplication.getApiService().publishBarrage(linkedHashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context) {
                    @Override
                    protected void onFailure(int code, String message) {
                        // The activity calls showLoading before sendBarrage, so both the failure
                        // and the success path dismiss it.
                        dismissLoading();
                        showMessage(message);
                    }

                    @Override
                    protected void onSuccess(ResponseBean result) {
                        dismissLoading();
                        showMessage("发布成功");
                    }
                });
    }

    public void loadTvDetail(String tvId, int page) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("tvId", tvId);
        linkedHashMap.put("page", page);
        // Each page of recommended entries asks for 20 items, and the page number comes from the
        // activity.
        linkedHashMap.put("size", 20);

        AjyApplication.getApiService().getPoliticsTvDetail(linkedHashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<TvDetailBean>>(context) {
                    @Override
                    protected void onFailure(int code, String message) {
                        // Unlike the other calls, this one passes the error code on so the list
                        // can show a load-error state.
                        view.showLoadError(code, message);
                    }

                    @Override
                    protected void onSuccess(SingleResult<TvDetailBean> result) {
                        view.showDetail(result.getData());
                    }
                });
    }
}
