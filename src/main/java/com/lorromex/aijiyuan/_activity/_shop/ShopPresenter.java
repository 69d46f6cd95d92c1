/*
 * Loads the shop payload in a single request to getIntegralIndex with no parameters. RxSchedulers
 * sets where the request and its callback run, and the result or error code is forwarded to the
 * attached ShopView.
 */
package com.lorromex.aijiyuan._activity._shop;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class ShopPresenter extends BasePresenter<ShopView> {

    public void loadShopData() {
        // The map is empty, and a LinkedHashMap keeps any entries in insertion order.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        AjyApplication.getApiService()
                .getIntegralIndex(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<ShopData>>(context) {
                    @Override
                    protected void onError(int errorCode, String error) {
                        // view and context come from BasePresenter; the error code and message are
                        // passed on unchanged.
                        view.showError(errorCode, error);
                    }

                    @Override
                    protected void onSuccess(SingleResult<ShopData> t) {
                        // Only the data part of the SingleResult envelope reaches the screen.
                        view.showShopData(t.getData());
                    }
                });
    }
}
