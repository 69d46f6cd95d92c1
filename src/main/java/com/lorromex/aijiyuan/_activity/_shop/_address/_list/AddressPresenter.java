/*
 * Runs the list screen's three server calls: fetch the list, update an address and delete one.
 * Each builds a LinkedHashMap of request fields, sends it through the application's API service,
 * applies RxSchedulers.applySchedulers and handles the answer in an HttpObserver. Successes go to
 * the matching AddressView callback. A load failure reaches onLoadError with its code, while save
 * and delete failures only show the message.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class AddressPresenter extends BasePresenter<AddressView> {
    public void deleteAddress(String addressId){
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        // Only the id is sent; on success the view closes its dialog and reloads.
        request.put("addressId", addressId);
        AjyApplication.getApiService().deleteAddress(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context){

                    @Override
                    protected void onFail(int code, String message) {
                        showMessage(message);
                    }

                    @Override
                    protected void onSuccess(ResponseBean data) {
                        view.onDeleteSuccess(data);
                    }
                });
    }
    public void loadAddresses(){
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        // The request map stays empty, so no parameters are sent. The data list from the
        // HttpResult goes to the view unchanged.
        AjyApplication.getApiService().getAddressList(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<AddressItem>>(context) {
                    @Override
                    protected void onFail(int code, String message) {
                        view.onLoadError(code, message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<AddressItem> response) {
                        view.onAddressesLoaded(response.getData());
                    }
                });
    }

    public void saveAddress(String addressId, String personName, String personTel, String address, String zipCode, int
                            defaultType) {
        // LinkedHashMap keeps the fields in insertion order, addressId first. defaultType is boxed
        // to an Integer in the map.
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        request.put("addressId", addressId);
        request.put("personName", personName);
        request.put("personTel", personTel);
        request.put("address", address);
        request.put("zipCode", zipCode);
        request.put("defaultType", defaultType);
        // This update endpoint is separate from the one NewAddressPresenter uses for new entries.
        AjyApplication.getApiService().updateAddress(request)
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
