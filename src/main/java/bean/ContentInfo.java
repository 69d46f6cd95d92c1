/*
 * A read-only community post: its text, author details, address and time, image addresses, an
 * optional video as a VideoItem, and embedded CommentBean comments next to the separate comment
 * count.
 */
package bean;

import java.io.Serializable;
import java.util.List;
import model.VideoItem;

public class ContentInfo implements Serializable {
    private String infoId;
    private String content;
    private String nickName;
    private String userName;
    private String headPath;
    private String address;
    private String createTime;
    private List<String> imgs;
    private VideoItem videoObj;
    private List<CommentBean> commentList;
    /**
     * Raw int kept as received; unlike Article, the getter applies no mapping.
     */
    private int state;
    private int commentNum;
    /**
     * Collection flag stored as an int; there is no setter, so this object cannot change the flag
     * once it is filled.
     */
    private int isCollection;

    public String getInfoId() { return infoId; }
    public String getContent() { return content; }
    public String getNickName() { return nickName; }
    public String getUserName() { return userName; }
    public String getHeadPath() { return headPath; }
    public String getAddress() { return address; }
    public String getCreateTime() { return createTime; }
    public List<String> getImgs() { return imgs; }
    public VideoItem getVideoObj() { return videoObj; }
    public List<CommentBean> getCommentList() { return commentList; }
    public int getState() { return state; }
    public int getCommentNum() { return commentNum; }
    public int getIsCollection() { return isCollection; }
}
