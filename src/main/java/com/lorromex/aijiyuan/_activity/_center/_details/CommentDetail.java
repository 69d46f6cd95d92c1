/*
 * Holds the comment section of a task detail: an appraisal text and a list of CommentVolunteer
 * entries. Both getters return a non-null value, so callers need no null checks.
 */
package com.lorromex.aijiyuan._activity._center._details;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import comment.CommentVolunteer;

public class CommentDetail implements Serializable {

    private String appraise;

    private List<CommentVolunteer> commentList;

    /**
     * Returns "" when appraise is null or empty, so a text view can show it without a null check.
     */
    public String getAppraise() {
        if (TextUtils.isEmpty(appraise)) {
            return "";
        }
        return appraise;
    }

    /**
     * When commentList is null this returns a new empty list that is not stored, so adding to it
     * changes nothing in this object.
     */
    public List<CommentVolunteer> getCommentList() {
        if (commentList == null) {
            return new ArrayList<>();
        }
        return commentList;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public void setCommentList(List<CommentVolunteer> commentList) {
        this.commentList = commentList;
    }
}
