/*
 * Callbacks that TaskCommentPresenter uses to hand the volunteer list, load errors and submit
 * results to the screen.
 */
package com.lorromex.aijiyuan._activity._center._details._comment;

import java.util.List;

import comment.CommentVolunteer;
import ui.BaseView;

interface TaskCommentView extends BaseView {
    void showComments(List<CommentVolunteer> commentVolunteers);

    void showLoadFailed(int code, String err);

    void showSubmitFailed(int code, String err);

    void showSubmitSuccess();
}
