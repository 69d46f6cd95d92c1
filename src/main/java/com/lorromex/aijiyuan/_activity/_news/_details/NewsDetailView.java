/*
 * Callbacks NewsDetailPresenter calls on the detail page. Most requests have a success callback
 * and an error callback, and like and collect are toggled only after the server accepts.
 */
package com.lorromex.aijiyuan._activity._news._details;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import ui.BaseView;

public interface NewsDetailView extends BaseView {

    void showDetail(NewsDetail detail);

    void showError(int code, String msg);

    void showComments(List<CommentBean> list);

    void showCommentsError(int code, String msg);

    void onCommentPosted();

    void onCommentDeleted(int position);

    void showDeleteError(int code, String msg);

    void toggleLike();

    void toggleCollect();

    /**
     * Receives the raw server response instead of a flag, so the new follow state comes from the
     * reply.
     */
    void toggleFollow(ResponseBean response);

    void showMessage(int code, String msg);
}
