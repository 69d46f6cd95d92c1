/*
 * Fetches one page of shop goods from the API service and reports the result to its ShoppingView.
 */
package com.lorromex.aijiyuan._activity._shop._shopping;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._shop.ShopGoodsList;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;

import ui.BasePresenter;

import rx.RxSchedulers;

public class ShoppingPresenter extends BasePresenter<ShoppingView> {

    /**
     * Builds the query in insertion order (pageNum, goodsTitle, pageSize) and subscribes through
     * HttpObserver. The observer is registered with the presenter's disposables, so the base
     * presenter can cancel the request.
     */
    public void loadGoods(int pageNum, String title) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNum", pageNum);
        params.put("goodsTitle", title);
        // The page size is fixed at 20 goods per request.
        params.put("pageSize", 20);
        // applySchedulers is composed before subscribe so that the callbacks below can touch the
        // view.
        AjyApplication.getApiService().getGoodsList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<ShopGoodsList>>(disposables) {
                    @Override
                    protected void onError(int errCode, String errInfo) {
                        view.showError(errCode, errInfo);
                    }

                    @Override
                    protected void onSuccess(SingleResult<ShopGoodsList> response) {
                        // Passes the response payload to the view unchanged; ShoppingActivity
                        // keeps it as shopData.
                        view.showGoods(response.getData());
                    }
                });
    }
}
