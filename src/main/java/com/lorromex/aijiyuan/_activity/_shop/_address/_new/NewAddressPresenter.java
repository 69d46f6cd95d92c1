/*
 * Sends a new address to the server through the application's API service and tells NewAddressView
 * once it is stored. The fields go into a LinkedHashMap and the call runs under
 * RxSchedulers.applySchedulers. HttpObserver sends a failure to a message and a success to
 * onSaveSuccess.
 */
package com.lorromex.aijiyuan._activity._shop._address._new;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class NewAddressPresenter extends BasePresenter<NewAddressView> {
    public void saveAddress(String personName, String personTel, String address,
                            String zipCode, int defaultType) {
        // No addressId is sent, unlike AddressPresenter's update call, and the request goes to the
        // separate saveAddress endpoint.
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        request.put("personName", personName);
        request.put("personTel", personTel);
        request.put("address", address);
        request.put("zipCode", zipCode);
        request.put("defaultType", defaultType);
        AjyApplication.getApiService().saveAddress(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context) {

                    @Override
                    protected void onFail(int code, String message) {
                        showMessage(message);
                    }

                    @Override
                    protected void onSuccess(ResponseBean data) {
                        view.onSaveSuccess(data);
                    }
                });
    }
}
