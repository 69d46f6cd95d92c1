/*
 * Callbacks that NewsCommentChildPresenter makes to the replies screen after its add, load and
 * delete requests finish.
 */
package com.lorromex.aijiyuan._activity._news._comment;

import com.lorromex.aijiyuan._activity._news._details.CommentBean;

import java.util.List;

import ui.BaseView;

interface NewsCommentChildView extends BaseView {

    /**
     * position is the data index, not counting header rows.
     */
    void onCommentDeleted(int position);

    void showComments(List<CommentBean> commentBeans);

    void showLoadError(int code, String message);

    void onCommentSuccess();

    void showAddCommentError(int code, String message);
}
