/*
 * Presenter for applying as an organisation account. loadInfo fetches the current application,
 * uploadImages uploads the picked images through UploadHelper and returns their addresses with the
 * caller's pickType, and submit posts the form. Each request uses the shared API service,
 * RxSchedulers and an HttpObserver tied to the presenter's disposables, and forwards success or
 * error to the view.
 */
package com.lorromex.aijiyuan._activity._auth._organization;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;
import java.util.List;

import http.HttpObserver;
import organization.OrganizationInfo;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Organisation account: the current application, image uploads and submitting.
 */
public class OrganizationPresenter extends BasePresenter<OrganizationView> {

    public void loadInfo() {
        AjyApplication.getApiService().getGroupInfo(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<OrganizationInfo>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<OrganizationInfo> result) {
                        view.showInfo(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }

    public void uploadImages(List<LocalMedia> media, int pickType) {
        // pickType is not sent with the upload; it only comes back in onImagesSelected, so the
        // view can match the addresses to the picker that asked.
        UploadHelper.uploadImages(5, media, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                // Both outcomes hide the loading state before reaching the view.
                hideLoading();
                view.onImagesSelected(result.getData(), pickType);
            }

            @Override
            protected void onError(int code, String msg) {
                hideLoading();
                view.showError(code, msg);
            }
        });
    }

    public void submit(String subName, String subSummary, String subLogo, String city, String groupName,
                       String groupCode, String businessLicense, String legalPerson, String person, String tel,
                       String idcardNo, String idcardImg, String address, String email) {
        // Fourteen parameters, each keyed exactly by its argument name and kept in argument order
        // by the LinkedHashMap; no field is checked here, so empty values go out unchanged.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subName", subName);
        params.put("subSummary", subSummary);
        params.put("subLogo", subLogo);
        params.put("city", city);
        params.put("groupName", groupName);
        params.put("groupCode", groupCode);
        params.put("businessLicense", businessLicense);
        params.put("legalPerson", legalPerson);
        params.put("person", person);
        params.put("tel", tel);
        params.put("idcardNo", idcardNo);
        params.put("idcardImg", idcardImg);
        params.put("address", address);
        params.put("email", email);
        // The submit callbacks call no hideLoading, unlike the upload callbacks, so any loading
        // state is left for the view to clear.
        AjyApplication.getApiService().applyGroup(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // The whole response goes to the view unread.
                        view.onSubmitSuccess(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showError(code, msg);
                    }
                });
    }
}
