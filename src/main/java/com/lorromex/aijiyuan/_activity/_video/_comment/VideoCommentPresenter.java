/*
 * Builds the request maps for reading and posting video comments and sends each response to the
 * view callbacks of the screen that asked. Two private helpers hold the shared requests:
 * comments() reads a page of comments and post() writes one. Each public method only chooses which
 * VideoCommentView callbacks get the success or the error. Every observer is given the presenter's
 * disposables, and view is the one the presenter is bound to.
 */
package com.lorromex.aijiyuan._activity._video._comment;

import com.lorromex.aijiyuan.AjyApplication;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.LinkedHashMap;

import http.HttpObserver;
import io.reactivex.Observable;
import rx.RxSchedulers;
import ui.BasePresenter;
import videocomment.VideoComment;

/**
 * Video comments: the comments of a video, the replies to one comment, and posting either.
 */
public class VideoCommentPresenter extends BasePresenter<VideoCommentView> {

    /**
     * The comments of the video; referenceId is empty for top-level comments.
     */
    public void getCommentList(String videoId, int page, String referenceId) {
        // On success the page's list goes straight to showComments; on failure showLoadError gets
        // the server code and message.
        comments(videoId, page, referenceId).subscribe(new HttpObserver<HttpResult<VideoComment>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<VideoComment> result) {
                view.showComments(result.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                view.showLoadError(code, msg);
            }
        });
    }

    /**
     * Replies use the same list endpoint as top-level comments. The parent comment's id is sent as
     * referenceId, and the result goes to onCommentListLoaded or onCommentListFailed instead.
     */
    public void loadChildComments(String videoId, int page, String commentId) {
        comments(videoId, page, commentId).subscribe(new HttpObserver<HttpResult<VideoComment>>(disposables) {
            @Override
            protected void onSuccess(HttpResult<VideoComment> result) {
                view.onCommentListLoaded(result.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                view.onCommentListFailed(code, msg);
            }
        });
    }

    private Observable<HttpResult<VideoComment>> comments(String videoId, int page, String referenceId) {
        // A LinkedHashMap keeps the parameters in the order they are put. The page size is fixed
        // at 20 for both list methods, and page is sent as the caller gives it.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("videoId", videoId);
        params.put("page", page);
        params.put("size", 20);
        // referenceId is always put, even when it is empty, so top-level requests still carry the
        // key.
        params.put("referenceId", referenceId);
        return AjyApplication.getApiService().getVideoComments(params).compose(RxSchedulers.applySchedulers());
    }

    /**
     * type 1 comments on the video (referenceId empty), type 2 replies to the comment referenceId.
     */
    public void addComment(int type, String content, String videoId, String referenceId, int position) {
        // Sends the same post() request as postComment. On success the view gets back the type
        // that was posted; position is not used here.
        post(type, content, videoId, referenceId).subscribe(new HttpObserver<ResponseBean>(disposables) {
            @Override
            protected void onSuccess(ResponseBean response) {
                view.onCommentAdded(response, type);
            }

            @Override
            protected void onError(int code, String msg) {
                view.onError(code, msg);
            }
        });
    }

    /**
     * Sends the same request as addComment, but reports success to onPostCommentSuccess with the
     * caller's list position and failure to onPostCommentFailed.
     */
    public void postComment(int type, String content, String videoId, String referenceId, int position) {
        post(type, content, videoId, referenceId).subscribe(new HttpObserver<ResponseBean>(disposables) {
            @Override
            protected void onSuccess(ResponseBean response) {
                view.onPostCommentSuccess(response, position);
            }

            @Override
            protected void onError(int code, String msg) {
                view.onPostCommentFailed(code, msg);
            }
        });
    }

    private Observable<ResponseBean> post(int type, String content, String videoId, String referenceId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // For type 1 referenceId is empty; for type 2 it is the id of the comment being replied
        // to.
        params.put("type", type);
        params.put("content", content);
        params.put("videoId", videoId);
        params.put("referenceId", referenceId);
        return AjyApplication.getApiService().commentVideo(params).compose(RxSchedulers.applySchedulers());
    }
}
