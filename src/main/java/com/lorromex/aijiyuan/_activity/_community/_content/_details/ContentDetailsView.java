/*
 * Callbacks ContentDetailsPresenter uses to return results to the detail screen. There is a result
 * method and an error method for loading the post, loading comment pages, submitting a comment and
 * toggling collection.
 */
package com.lorromex.aijiyuan._activity._community._content._details;

import java.util.List;

import bean.CommentBean;
import bean.ContentInfo;
import ui.BaseView;

interface ContentDetailsView extends BaseView {
    void showContent(ContentInfo contentInfo);

    void onContentError(int code, String msg);

    void showComments(List<CommentBean> items);

    void onCommentListError(int code, String msg);

    void onCommentSubmitted();

    void toggleCollected();

    void onCollectError(int code, String msg);

    void onCommentError(int code, String msg);
}
