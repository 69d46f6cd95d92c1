/*
 * Backs the goods-exchange screen with three independent requests: the goods detail by id, the
 * user's address list, and committing the exchange order. They share no state, so none waits on
 * another's result. Each success goes to its own ConvertView callback. Every failure goes only to
 * showMessage, which drops the error code.
 */
package com.lorromex.aijiyuan._activity._shop._convert;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._shop._address._list.AddressItem;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import goodsdetail.GoodsDetail;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Exchange screen: the goods, the user's addresses and the exchange order.
 */
public class ConvertPresenter extends BasePresenter<ConvertView> {

    /**
     * This is the same request as GoodsDetailPresenter.getGoodsDetail: goodsId goes to
     * getGoodsById, and the data of the single result is shown.
     */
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
                        view.showMessage(msg);
                    }
                });
    }

    public void getAddressList() {
        // Sends an empty parameter map; the whole data list of the HttpResult is handed to the
        // view.
        AjyApplication.getApiService().getAddressList(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<AddressItem>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<AddressItem> result) {
                        view.showAddressList(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * Puts all five values in the map as given: goodsNum and type as strings and goodsPrice as an
     * int. Nothing is checked here, so a null addressId is put in as null.
     */
    public void exchangeGoods(String goodsId, String goodsNum, int goodsPrice, String addressId, String type) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodsNum);
        params.put("goodsPrice", goodsPrice);
        params.put("addressId", addressId);
        params.put("type", type);
        AjyApplication.getApiService().commitOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // Only a successful commit reaches onConvertSuccess, and the view decides
                        // what happens next.
                        view.onConvertSuccess(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }
}
