/*
 * Sends the detail page's requests and routes each result to a NewsDetailView callback. Each call
 * builds an insertion-ordered parameter map, runs the API observable through the shared
 * schedulers, and subscribes an observer tied to the presenter's disposables. Praise, collect and
 * comment go through request, which shows failures as messages. The two point reports also use
 * request, but with no callback, so their outcome is silent. Detail, comment list, delete and
 * follow each have their own observer, so each chooses its own error callback.
 */
package com.lorromex.aijiyuan._activity._news._details;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import io.reactivex.Observable;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * An article: its detail and comments, liking, collecting, following the publisher, commenting,
 * and the reading and sharing reports that earn points.
 */
public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

    public void getNewsDetail(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        AjyApplication.getApiService().getArticleDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<NewsDetail>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<NewsDetail> result) {
                        // Loading is hidden on both success and failure, so a spinner shown before
                        // the call always closes.
                        hideLoading();
                        view.showDetail(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showError(code, msg);
                    }
                });
    }

    /**
     * type 1 lists the article's comments, any other type the replies to the comment id.
     */
    public void getCommentList(String id, int type, int page) {
        // Pages are fixed at 20 rows, so the caller advances only the page number.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("size", 20);
        // For example, type 1 sends action "article" with the article id, and type 2 sends
        // "comment" with a comment id to fetch that comment's replies.
        params.put("action", type == 1 ? "article" : "comment");
        AjyApplication.getApiService().getArticleComments(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CommentBean>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<CommentBean> result) {
                        // Neither outcome hides loading here, unlike the detail request above.
                        view.showComments(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showCommentsError(code, msg);
                    }
                });
    }

    /**
     * referenceId is null for a comment on the article itself.
     */
    public void postComment(String articleId, String referenceId, String content) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        // The key is left out, not sent as null, so the server sees a plain comment on the
        // article.
        if (referenceId != null) params.put("referenceId", referenceId);
        params.put("content", content);
        // onCommentPosted runs only after the server accepts, so the view refreshes its comments
        // only once the comment exists.
        request(AjyApplication.getApiService().commentArticle(params), new Runnable() {
            @Override
            public void run() {
                view.onCommentPosted();
            }
        });
    }

    public void deleteComment(String articleId, String commentId, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("commentId", commentId);
        params.put("articleId", articleId);
        // Errors go to showDeleteError, not showMessage, so the view can treat a failed delete on
        // its own.
        AjyApplication.getApiService().deleteArticleComment(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        // The position given by the caller is handed back unchanged, so the view
                        // removes the row it was asked about.
                        view.onCommentDeleted(position);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showDeleteError(code, msg);
                    }
                });
    }

    public void praise(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        // The view flips its like state only after the server accepts. A failure leaves the local
        // state unchanged and shows a message instead.
        request(AjyApplication.getApiService().likeArticle(params), new Runnable() {
            @Override
            public void run() {
                view.toggleLike();
            }
        });
    }

    public void collect(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        // Works like praise: toggleCollect runs only after success.
        request(AjyApplication.getApiService().collectArticle(params), new Runnable() {
            @Override
            public void run() {
                view.toggleCollect();
            }
        });
    }

    public void follow(String publishId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Follow sends the publisher id under "subscriptionId", the same key
        // RecommendUserPresenter uses, and passes the whole response so the view can read the new
        // follow state from it.
        params.put("subscriptionId", publishId);
        AjyApplication.getApiService().subscribeArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        view.toggleFollow(response);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(code, msg);
                    }
                });
    }

    /**
     * Reports that the article was read for readTime seconds; the server adds the reading points.
     */
    public void reportReadTime(String articleId, int readTime) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        params.put("readTime", readTime);
        // A null callback makes request drop both the reply and any error, so a failed report is
        // never shown to the user.
        request(AjyApplication.getApiService().addArticleScore(params), null);
    }

    public void reportShare(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        request(AjyApplication.getApiService().shareArticleScore(params), null);
    }

    /**
     * Hides the loading dialog, then runs onSuccess after a successful reply or shows a failure
     * as a message. With onSuccess null (the background point reports) both outcomes are silent.
     */
    private void request(Observable<ResponseBean> call, Runnable onSuccess) {
        // The early returns come before hideLoading, so a silent background report never closes a
        // loading dialog opened by another request.
        call.compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        if (onSuccess == null) return;
                        hideLoading();
                        onSuccess.run();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        if (onSuccess == null) return;
                        hideLoading();
                        view.showMessage(code, msg);
                    }
                });
    }
}
