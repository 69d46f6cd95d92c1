/*
 * Saves one edited profile text field. The screen's mode picks the field name, the text becomes
 * its value, and the result or the error of updateUser goes back to the ModificationView.
 */
package com.lorromex.aijiyuan._activity._personal._modification;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class ModificationPresenter extends BasePresenter<ModificationView> {

    /**
     * Profile field edited in each mode of the screen (1 to 6).
     */
    private static final String[] FIELDS = {"userName", "nickName", "signature", "email", "residence", "inviteCode"};

    public void modifyInfo(String text, int mode) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // mode is 1-based: mode 3 reads FIELDS[2] and sends signature=text. A mode below 1 or
        // above 6 throws ArrayIndexOutOfBoundsException before any request is made.
        params.put(FIELDS[mode - 1], text);
        AjyApplication.getApiService().updateUser(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        view.onModifySuccess(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.onError(code, msg);
                    }
                });
    }
}
