/*
 * A chat message with the sender's nickname, head image, text and creation time. Every field has a
 * setter, so a message can be filled in field by field after construction, not only read.
 */
package chatbean;

import java.io.Serializable;

public class ChatMessage implements Serializable {
    private String nickName;
    private String headPath;
    private String content;
    private String createTime;

    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public void setHeadPath(String headPath) { this.headPath = headPath; }
    public void setContent(String content) { this.content = content; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
