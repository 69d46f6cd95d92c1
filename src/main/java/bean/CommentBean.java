/*
 * Read-only comment data: id, author nickname and head image, text, creation time, and counts of
 * praises and replies; there are no setters, so the values are filled from outside.
 */
package bean;

import java.io.Serializable;

/** Comment on a community content post. */
public class CommentBean implements Serializable {
    private String commentId;
    private String nickName;
    private String headPath;
    private String content;
    private String createTime;
    private int praiseNum;
    private int replyNum;

    public String getCommentId() { return commentId; }
    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
    public int getPraiseNum() { return praiseNum; }
    public int getReplyNum() { return replyNum; }
}
