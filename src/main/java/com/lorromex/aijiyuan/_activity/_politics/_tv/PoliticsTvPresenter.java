/*
 * Issues the politics TV network requests for the list screen and reports back through
 * PoliticsTvView. loadList fetches one page, either from the list endpoint or, when a keyword is
 * given, from the common search endpoint, and delivers it through showList or showError.
 * sendLikeAction posts a like or dislike. Only on success does it call onLikeUpdated with the type
 * and row position it was given, so the view can update its local state; a failure only shows a
 * message.
 */
package com.lorromex.aijiyuan._activity._politics._tv;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import ui.BasePresenter;

import rx.RxSchedulers;

public class PoliticsTvPresenter extends BasePresenter<PoliticsTvView> {

    public void loadList(int pageIndex, int pageSize, String keyword) {
        // LinkedHashMap keeps the parameters in insertion order: page and size, then type and
        // keyword when searching.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("page", pageIndex);
        linkedHashMap.put("size", pageSize);
        String endUrl = "api/politics/tvList";
        // A keyword switches the request to the common search endpoint
        if (keyword != null) {
            // The search request adds type 3 next to the keyword, while page and size still apply.
            linkedHashMap.put("type", 3);
            linkedHashMap.put("keyword", keyword);
            endUrl = "api/common/search";
        }
        // The endpoint path is passed as an argument, which lets one call serve both the list and
        // the search.
        AjyApplication.getApiService()
                .postPoliticsTvDynamicUrl(endUrl, linkedHashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<PoliticsTvItem>>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        showMessage(msg);
                        view.showError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<PoliticsTvItem> result) {
                        view.showList(result.getData());
                    }
                });
    }

    /**
     * position and type are captured by the anonymous observer and returned unchanged on success;
     * position is never sent to the server.
     */
    public void sendLikeAction(final int position, String id, final int type, int action) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("id", id);
        linkedHashMap.put("type", type);
        linkedHashMap.put("action", action);
        AjyApplication.getApiService()
                .likeOrUnlikePolitics(linkedHashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int code, String msg) {
                        // The view is not notified on failure, so the row keeps its old flags and
                        // counts.
                        showMessage(msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean result) {
                        view.onLikeUpdated(type, position);
                    }
                });
    }
}
