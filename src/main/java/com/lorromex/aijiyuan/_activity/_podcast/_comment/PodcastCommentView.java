/*
 * Declares the callbacks that PodcastCommentPresenter makes on the reply screen: the outcome of a
 * submit, a loaded page or load error, and a confirmed deletion with its row index.
 */
package com.lorromex.aijiyuan._activity._podcast._comment;

import java.util.List;

import com.lorromex.aijiyuan._activity._news._details.CommentBean;

import ui.BaseView;

interface PodcastCommentView extends BaseView {
    void onSubmitError(int code, String msg);

    void showComments(List<CommentBean> commentBeans);

    void onLoadError(int code, String msg);

    void onSubmitSuccess();

    void onDeleteSuccess(int position);
}
