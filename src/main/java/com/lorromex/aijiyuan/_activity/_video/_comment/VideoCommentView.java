package com.lorromex.aijiyuan._activity._video._comment;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import ui.BaseView;
import videocomment.VideoComment;

/**
 * Shared by the comment list of a video (VideoCommentActivity) and the replies to one comment
 * (VideoCommentChildActivity); each one overrides the callbacks of its own requests.
 */
public interface VideoCommentView extends BaseView {

    default void showComments(List<VideoComment> comments) {
    }

    default void showLoadError(int code, String msg) {
    }

    default void onCommentAdded(ResponseBean response, int type) {
    }

    default void onError(int code, String msg) {
    }

    default void onCommentListLoaded(List<VideoComment> comments) {
    }

    default void onCommentListFailed(int code, String msg) {
    }

    default void onPostCommentSuccess(ResponseBean response, int position) {
    }

    default void onPostCommentFailed(int code, String msg) {
    }
}
