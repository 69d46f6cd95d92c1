/*
 * Issues the network calls of the reply screen: posting a reply, loading a page of replies and
 * deleting a reply. Each method builds an ordered parameter map, calls the app's API service,
 * applies RxSchedulers.applySchedulers(), and sends the HttpObserver's success or failure back to
 * the view. The view field from BasePresenter must still be set when a response arrives, because
 * every callback dereferences it directly or through the presenter helpers.
 */
package com.lorromex.aijiyuan._activity._podcast._comment;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import ui.BasePresenter;
import rx.RxSchedulers;

public class PodcastCommentPresenter extends BasePresenter<PodcastCommentView> {

    /**
     * newsID is sent as "programId" and commentId as "referenceId"; both outcomes hide the loading
     * indicator the caller showed before reporting back.
     */
    public void submitComment(String newsID, String commentId, String content) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("programId", newsID);
        param.put("referenceId", commentId);
        param.put("content", content);
        AjyApplication.getApiService().commentPodcast(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.hideLoading();
                        view.onSubmitError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        view.hideLoading();
                        view.onSubmitSuccess();
                    }
                });
    }

    /**
     * The page size is fixed at 20; referenceId restricts the results to replies under that
     * comment.
     */
    public void loadComments(int page, String commentId, String newsID) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("programId", newsID);
        param.put("page", page);
        param.put("size", 20);
        param.put("referenceId", commentId);
        AjyApplication.getApiService().getPodcastComments(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CommentBean>>(context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onLoadError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<CommentBean> commentBeanHttpResult) {
                        // The list from the HttpResult is passed to the view as it is.
                        view.showComments(commentBeanHttpResult.getData());
                    }
                });
    }

    /**
     * position is not sent to the server; the callback keeps it and hands it back so the view
     * removes the row the user tapped.
     */
    public void deleteComment(String id, final int position) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("commentId", id);
        AjyApplication.getApiService().deletePodcastComment(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(this.context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failure goes through the presenter's own dismissLoading and showError,
                        // not through a view callback, so the row stays in the list.
                        PodcastCommentPresenter.this.dismissLoading();
                        PodcastCommentPresenter.this.showError(msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        PodcastCommentPresenter.this.dismissLoading();
                        PodcastCommentPresenter.this.view.onDeleteSuccess(position);
                    }
                });
    }
}
