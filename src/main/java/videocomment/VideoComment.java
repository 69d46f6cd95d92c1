/*
 * A serializable, read-only record of one video comment: an id, the author's name and picture, the
 * text, the creation time as text and two counts. It has no setters.
 */
package videocomment;

import java.io.Serializable;

public class VideoComment implements Serializable {
    private String commentId;
    private String nickName;
    private String headPath;
    private String comment;
    private String createTime;
    private int praiseNum;
    private int count;

    public String getCommentId() { return commentId; }
    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
    public String getComment() { return comment; }
    public String getCreateTime() { return createTime; }
    public int getPraiseNum() { return praiseNum; }
    public int getCount() { return count; }
}
