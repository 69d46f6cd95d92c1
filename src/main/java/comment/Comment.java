/*
 * Holds one comment's fields as plain strings and an int reply count, with a getter and setter for
 * each field and no validation. CommentPresenter hands lists of these to CommentView after
 * loading. Being Serializable, instances can go through Java serialization as long as every field
 * value is serializable.
 */
package comment;

import java.io.Serializable;

/**
 * 评论
 */
public class Comment implements Serializable {
    private String componentId;
    private String content;
    private String createTime;
    private String headPath;
    private String nickName;
    /**
     * Primitive, so a comment whose count was never set reads 0 rather than null.
     */
    private int replyNum;

    public String getComponentId() {
        return componentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getNickName() {
        return nickName;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
