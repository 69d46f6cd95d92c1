/*
 * Talks to the API for one comment's reply screen and forwards results to the attached
 * CommentChildView. submitComment posts a reply, and loadComments fetches replies one page at a
 * time. Both build an ordered parameter map, run the request through the shared schedulers and
 * register the observer with disposables so it can be disposed with the presenter.
 */
package com.lorromex.aijiyuan._activity._community._content._comment;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import bean.CommentBean;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentChildView> {
    /**
     * 提交评论
     */
    public void submitComment(String infoId, String referenceId, String content) {
        // LinkedHashMap keeps the keys in insertion order when the API service turns them into
        // request parameters.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("infoId", infoId);
        params.put("referenceId", referenceId);
        params.put("content", content);
        AjyApplication.getApiService().commentInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // The loading indicator is cleared on both outcomes, before the view is
                        // told which one happened.
                        view.hideLoading();
                        view.onSubmitFailed(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean response) {
                        view.hideLoading();
                        view.onCommentSubmitted();
                    }
                });
    }

    /**
     * 分页加载评论的回复
     */
    public void loadComments(String id, int type, int page) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("page", page);
        // Page size is fixed at 20, so page 3 asks the server for items 41 to 60.
        params.put("size", 20);
        // The caller's type is sent as the action parameter; the reply screen passes 2.
        params.put("action", type);
        AjyApplication.getApiService().getInfoComments(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CommentBean>>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Unlike the submit path, no hideLoading call is made here; the view's
                        // showLoadError handles the failed page.
                        view.onLoadFailed(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<CommentBean> response) {
                        view.showComments(response.getData());
                    }
                });
    }
}
