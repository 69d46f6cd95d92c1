/*
 * Declares the callbacks that PodcastDetailsPresenter makes on the program screen: a loaded or
 * failed program detail, a submit result, a comment page or load error, and a confirmed deletion
 * with its row index.
 */
package com.lorromex.aijiyuan._activity._podcast._details;

import java.util.List;

import com.lorromex.aijiyuan._activity._news._details.CommentBean;

import bean.ProgramDetailBean;
import ui.BaseView;

interface PodcastDetailsView extends BaseView {
    void onDetailError(int code, String msg);
    void onDetailLoaded(ProgramDetailBean programDetail);

    void onSubmitError(int code, String msg);

    void showComments(List<CommentBean> commentBeans);

    void onLoadError(int code, String msg);

    void onSubmitSuccess();

    void onDeleteSuccess(int position);
}
