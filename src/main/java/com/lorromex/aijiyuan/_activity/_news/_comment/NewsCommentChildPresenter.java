/*
 * Sends the replies screen's network requests: add a comment, load a page of comments, delete one.
 * Each request builds an ordered parameter map, calls the app API service through the shared
 * scheduler transformer and reports back to the view. Add and delete clear the loading indicator
 * on both outcomes, each through a different helper.
 */
package com.lorromex.aijiyuan._activity._news._comment;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import ui.BasePresenter;

import rx.RxSchedulers;

import http.HttpObserver;

class NewsCommentChildPresenter extends BasePresenter<NewsCommentChildView> {

    public void addComment(String newsId, String commentId, String content) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", newsId);
        // A null commentId posts a top-level comment on the article, with no referenceId.
        if (commentId != null) {
            //二级评论
            params.put("referenceId", commentId);
        }
        params.put("content", content);
        AjyApplication.getApiService()
            .commentArticle(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new HttpObserver<ResponseBean>(disposables) {
                @Override
                protected void onSuccess(ResponseBean responseBean) {
                    view.dismissLoading();
                    view.onCommentSuccess();
                }

                @Override
                protected void onFailure(int status, String message) {
                    view.dismissLoading();
                    view.showAddCommentError(status, message);
                }
            });
    }

    /**
     * type 1 sends action "article" and any other value sends "comment"; "id" carries whatever the
     * caller passes, and the replies screen passes the parent comment id with type 2.
     */
    public void loadComments(String newsId, int type, int page) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", newsId);
        params.put("page", page);
        params.put("size", 20);
        params.put("action", type == 1 ? "article" : "comment");
        AjyApplication.getApiService().getArticleComments(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new HttpObserver<HttpResult<CommentBean>>(disposables) {
                @Override
                protected void onSuccess(HttpResult<CommentBean> commentListResult) {
                    // The returned list is handed over as is; the view decides how page 1 differs
                    // from later pages.
                    view.showComments(commentListResult.getData());
                }

                @Override
                protected void onFailure(int status, String message) {
                    view.showLoadError(status, message);
                }
            });
    }


    /**
     * position is not sent; the success callback holds it so the view removes the right row.
     */
    public void deleteComment(String newsId, String commentId, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("commentId", commentId);
        params.put("articleId", newsId);
        AjyApplication.getApiService()
            .deleteArticleComment(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new HttpObserver<ResponseBean>(disposables) {
                @Override
                protected void onSuccess(ResponseBean responseBean) {
                    NewsCommentChildPresenter.this.hideLoading();
                    view.onCommentDeleted(position);
                }

                @Override
                protected void onFailure(int status, String message) {
                    NewsCommentChildPresenter.this.hideLoading();
                    NewsCommentChildPresenter.this.showMessage(message);
                }
            });
    }
}
