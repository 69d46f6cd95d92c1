/*
 * Issues the order screen's two network calls and reports the results back to OrderView. Each call
 * builds an ordered parameter map, sends it through AjyApplication's API service, applies
 * RxSchedulers.applySchedulers, and subscribes with an HttpObserver tied to the presenter's
 * disposables. A failed list load shows the message and also tells the view. A failed write-off
 * only shows the message, which leaves the dialog open for another try.
 */
package com.lorromex.aijiyuan._activity._shop._order;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import ui.BasePresenter;

import rx.RxSchedulers;

public class OrderPresenter extends BasePresenter<OrderView> {

    public void loadOrders(int pageNum,int pageSize) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        AjyApplication.getApiService().getOrderList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<Order>>(disposables) {
                    @Override
                    protected void onFail(int code, String msg) {
                        showMessage(msg);
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<Order> result) {
                        // result.getData() supplies the List<Order> that the view binds into the
                        // adapter.
                        view.showOrders(result.getData());
                    }
                });
    }

    public void writeOff(String orderID, String goodsId, String code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The orderId arrives already converted to a String by OrderActivity, so it is sent as
        // text, not as a number.
        params.put("orderId", orderID);
        params.put("goodsId", goodsId);
        params.put("code", code);
        AjyApplication.getApiService().writeOffIntegral(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFail(int code, String msg) {
                        showMessage(msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean result) {
                        view.onWriteOffSuccess(result);
                    }
                });
    }
}
