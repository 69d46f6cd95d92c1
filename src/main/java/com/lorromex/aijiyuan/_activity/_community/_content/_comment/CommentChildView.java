/*
 * Callbacks the comment presenter uses to report load and submit results back to the reply screen.
 */
package com.lorromex.aijiyuan._activity._community._content._comment;

import java.util.List;

import bean.CommentBean;
import ui.BaseView;

interface CommentChildView extends BaseView {
    void onSubmitFailed(int code, String msg);

    void showComments(List<CommentBean> comments);

    void onLoadFailed(int code, String msg);

    void onCommentSubmitted();
}
