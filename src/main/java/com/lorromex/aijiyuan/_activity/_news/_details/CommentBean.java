/*
 * Data for one comment row, read through getters only. CommentAdapter shows the delete action only
 * when personId equals the signed-in user's id, so a null personId never shows it.
 */
package com.lorromex.aijiyuan._activity._news._details;

import java.io.Serializable;

/** Comment on a news article or podcast program. */
public class CommentBean implements Serializable {
    private String commentId;
    private String personId;
    private String userName;
    private String headPath;
    private String content;
    private String createTime;
    /**
     * Stays 0 when the reply has no value, and the adapter then shows "0".
     */
    private int praiseNum;

    public String getCommentId() { return commentId; }
    public String getPersonId() { return personId; }
    public String getUserName() { return userName; }
    public String getHeadPath() { return headPath; }
    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
    public int getPraiseNum() { return praiseNum; }
}
