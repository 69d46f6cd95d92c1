/*
 * Asks the server for the latest Android version and tells the view to show an update prompt when
 * that version is newer than the installed app. Results are delivered on the main thread. The
 * subscription is tracked in the presenter's disposables, and view and context come from
 * BasePresenter.
 */
package com.lorromex.aijiyuan._activity._main;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import json.JsonUtil;
import log.Logger;
import rx.RxSchedulers;
import ui.BasePresenter;
import util.AppUtils;
import version.VersionInfo;

class PoliticsParentPresenter extends BasePresenter<PoliticsParentView> {
    public void checkVersion() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        // The server is told which platform to report a version for.
        param.put("type", "android");
        AjyApplication.getApiService().checkVersion(param)
                .compose(RxSchedulers.ioMain())
                .subscribe(new HttpObserver<SingleResult<VersionInfo>>(disposables) {
                    @Override
                    protected void onError(int code, String message) {
                        // A failed check only surfaces the message; no update prompt is shown.
                        showMessage(message);
                    }

                    @Override
                    protected void onSuccess(SingleResult<VersionInfo> bean) {
                        Logger.log("versionBean", JsonUtil.toJson(bean));
                        // Only a version code above the installed one triggers the prompt.
                        // getData() must be non-null here.
                        if (bean.getData().getVersionCode() > AppUtils.getVersionCode(context)) {
                            view.showUpdate(bean.getData());
                        }
                    }
                });
    }
}
