/*
 * Loads one goods item by id for the detail screen. getGoodsById is called with goodsId, and the
 * data of the result goes to showGoodsDetail.
 */
package com.lorromex.aijiyuan._activity._shop._detail;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import goodsdetail.GoodsDetail;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    public void getGoodsDetail(String goodsId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("goodsId", goodsId);
        AjyApplication.getApiService().getGoodsById(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<GoodsDetail>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<GoodsDetail> result) {
                        view.showGoodsDetail(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // The error code is dropped; only the message reaches the view.
                        view.showMessage(msg);
                    }
                });
    }
}
