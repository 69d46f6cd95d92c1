/*
 * Serializable push message with title, content, image, time, article and object ids, an int
 * pushType and an int isRead.
 */
package push;

import java.io.Serializable;

public class PushMessage implements Serializable {
    private String pushId;
    private String pushTitle;
    private String pushContent;
    private String pushImg;
    private String pushTime;
    private String articleId;
    private String objectId;
    private int pushType;
    private int isRead;

    public String getPushId() { return pushId; }
    public String getPushTitle() { return pushTitle; }
    public String getPushContent() { return pushContent; }
    public String getPushImg() { return pushImg; }
    public String getPushTime() { return pushTime; }
    public String getArticleId() { return articleId; }
    public String getObjectId() { return objectId; }
    public int getPushType() { return pushType; }
    public int getIsRead() { return isRead; }
    /**
     * isRead is the only field with a setter, so a message can be marked read in place without
     * being rebuilt.
     */
    public void setIsRead(int isRead) { this.isRead = isRead; }
}
