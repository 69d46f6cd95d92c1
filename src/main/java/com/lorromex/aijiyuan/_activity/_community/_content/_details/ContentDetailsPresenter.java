/*
 * Sends the detail screen's four server requests: load the post, load a comment page, submit a
 * comment and toggle collection. Each request builds a LinkedHashMap of fields and calls the
 * application's API service. It applies RxSchedulers.applySchedulers and subscribes an
 * HttpObserver that registers with disposables. Success and failure are forwarded to the attached
 * ContentDetailsView, which every callback calls without a null check.
 */
package com.lorromex.aijiyuan._activity._community._content._details;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import http.HttpObserver;

import bean.CommentBean;
import bean.ContentInfo;
import ui.BasePresenter;

import rx.RxSchedulers;

import java.util.LinkedHashMap;

public class ContentDetailsPresenter extends BasePresenter<ContentDetailsView> {

    /**
     * Both outcomes dismiss the loading dialog the activity showed before calling. On success the
     * activity raises its badge and reloads the first comment page.
     */
    public void submitComment(String infoId, String referenceId, String content) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("infoId", infoId);
        map.put("referenceId", referenceId);
        map.put("content", content);
        AjyApplication.getApiService()
                .commentInfo(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.dismissLoading();
                        view.onCommentError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        view.dismissLoading();
                        view.onCommentSubmitted();
                    }
                });
    }

    /**
     * The request carries only the post id, and success simply tells the view to flip its icon.
     */
    public void collectContent(String infoId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("infoId", infoId);
        AjyApplication.getApiService()
                .collectInfo(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onCollectError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        view.toggleCollected();
                    }
                });
    }

    /**
     * Asks for 20 comments per page. The post id goes under the key id here, while the other
     * requests use infoId.
     */
    public void loadComments(int page, int action, String infoId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("id", infoId);
        map.put("page", page);
        map.put("size", 20);
        map.put("action", action);
        AjyApplication.getApiService()
                .getInfoComments(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CommentBean>>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onCommentListError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<CommentBean> bean) {
                        // Only the data list of the paged result is passed on, and the activity
                        // feeds it to the base class's list loading.
                        view.showComments(bean.getData());
                    }
                });
    }

    /**
     * The post comes back with its first comments embedded, and the activity shows both from this
     * one response.
     */
    public void loadContent(String infoId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("infoId", infoId);
        AjyApplication.getApiService()
                .getInfoDetail(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<ContentInfo>>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onContentError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<ContentInfo> bean) {
                        view.showContent(bean.getData());
                    }
                });
    }
}
