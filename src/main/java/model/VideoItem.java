/*
 * Short video as listed, with author, counters and state, plus local fields for a video being
 * published. Setters exist only for those local fields, the collection flag, and the collection
 * and comment counts.
 */
package model;

import java.io.File;
import java.io.Serializable;

/**
 * Short video. videoPath, videoCover and videoTime describe a local video being published; the
 * cover file is not serialized.
 */
public class VideoItem implements Serializable {
    private String videoId;
    private String videoTitle;
    private String videoDesc;
    private String videoUrl;
    private String imgUrl;
    /**
     * Path of a local file being published, separate from videoUrl, which is the remote address.
     */
    private String videoPath;
    private String nickName;
    private String headPath;
    private String personId;
    /**
     * Because it is transient, it comes back null after Java serialization and must be set again
     * before use.
     */
    private transient File videoCover;
    private int videoTime;
    private int videoState;
    private int isCollection;
    private int collectionNum;
    private int commentNum;
    private int praiseNum;
    private int playNum;
    private int point;

    public String getVideoId() { return videoId; }
    public String getVideoTitle() { return videoTitle; }
    public String getVideoDesc() { return videoDesc; }
    public String getVideoUrl() { return videoUrl; }
    public String getImgUrl() { return imgUrl; }
    public String getVideoPath() { return videoPath; }
    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
    public String getPersonId() { return personId; }
    public File getVideoCover() { return videoCover; }
    public int getVideoTime() { return videoTime; }
    public int getVideoState() { return videoState; }
    public int getIsCollection() { return isCollection; }
    public int getCollectionNum() { return collectionNum; }
    public int getCommentNum() { return commentNum; }
    public int getPraiseNum() { return praiseNum; }
    public int getPlayNum() { return playNum; }
    public int getPoint() { return point; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public void setVideoCover(File videoCover) { this.videoCover = videoCover; }
    public void setVideoTime(int videoTime) { this.videoTime = videoTime; }
    /**
     * These setters change the entry in place; nothing here sends the change anywhere.
     */
    public void setIsCollection(int isCollection) { this.isCollection = isCollection; }
    public void setCollectionNum(int collectionNum) { this.collectionNum = collectionNum; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
}
