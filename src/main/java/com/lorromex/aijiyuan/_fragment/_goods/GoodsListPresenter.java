/*
 * Requests one page of goods, twenty items per page, and forwards the outcome to the view. Success
 * calls showGoods with the response's data, and failure calls onError with the code and message.
 * The observer receives the presenter's disposables.
 */
package com.lorromex.aijiyuan._fragment._goods;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpObserver;

import ui.BasePresenter;

import goods.GoodsListData;

import rx.RxSchedulers;

class GoodsListPresenter extends BasePresenter<GoodsListView> {

    public void requestGoods(int pageIndex) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The page number comes from the fragment's pageIndex.
        params.put("page", pageIndex);
        params.put("size", 20);
        AjyApplication.getApiService()
                .getThirdGoodsList(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<SingleResult<GoodsListData>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.onError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<GoodsListData> bean) {
                        view.showGoods(bean.getData());
                    }
                });
    }
}
