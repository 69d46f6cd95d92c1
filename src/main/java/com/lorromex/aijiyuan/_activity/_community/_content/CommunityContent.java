/*
 * Holds one community post as a Serializable bean, with its text, images, location, author,
 * counters and an optional nested VideoInfo. Fields are filled through the setters and read
 * through the getters. Most getters return the stored value unchanged. Four of them reshape it:
 * the creation time is formatted on read, a missing image list comes back empty, and the good, top
 * and use flags are exposed as booleans while being set as ints.
 */
package com.lorromex.aijiyuan._activity._community._content;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.TimeUtils;

public class CommunityContent implements Serializable {
    private String content;
    private List<String> imgs;
    private int state;
    private String address;
    private String latitude;
    private String longitude;
    private String headPath;
    private String infoId;
    private int isCollection;
    /**
     * Element type is left open. Because the class is Serializable, serializing a post only
     * succeeds if whatever objects end up in this list are themselves serializable.
     */
    private List<?> commentList;
    private int isUse;
    private int vType;
    private int isTop;           // 是否顶置:0 未顶置 1 已顶置
    private String nickName;
    private String createTime;
    private int commentNum;
    private int score;
    private int isGood;
    private int collectionNum;
    private VideoInfo videoObj;
    /**
     * Separate from VideoInfo.videoTime; nothing here copies one into the other, so each must be
     * set on its own.
     */
    private int videoTime;
    private String relationId;
    private String userName;

    public String getAddress() {
        return address;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public List<?> getCommentList() {
        return commentList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    /**
     * The raw string from setCreateTime is stored as given and passed through TimeUtils.formatTime
     * on every read, so getter output is not what the setter received.
     */
    public String getCreateTime() {
        return TimeUtils.formatTime(createTime);
    }

    public String getHeadPath() {
        return headPath;
    }

    /**
     * When no list was set, this returns a fresh empty list each call, so items added to that
     * returned list are not kept on the post.
     */
    public List<String> getImgs() {
        if (imgs == null) {
            return new ArrayList<>();
        } else {
            return imgs;
        }
    }

    public String getInfoId() {
        return infoId;
    }

    public int getIsCollection() {
        return isCollection;
    }

    /**
     * True only for exactly 1. Values 0, 2 or -1 all read as false, which matches the 0/1 meaning
     * given for isTop.
     */
    public boolean getIsGood() {
        return isGood == 1;
    }

    public boolean getIsTop() {
        return isTop == 1;
    }

    public boolean getIsUse() {
        return isUse == 1;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRelationId() {
        return relationId;
    }

    public int getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public String getUserName() {
        return userName;
    }

    public VideoInfo getVideoObj() {
        return videoObj;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public int getvType() {
        return vType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setCommentList(List<?> commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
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

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * Writes the isCollection flag, not the collectionNum counter, despite the parameter name.
     */
    public void setIsCollection(int collectionNum) {
        this.isCollection = collectionNum;
    }

    public void setIsGood(int good) {
        isGood = good;
    }

    public void setIsTop(int top) {
        isTop = top;
    }

    public void setIsUse(int use) {
        isUse = use;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoObj(VideoInfo videoObj) {
        this.videoObj = videoObj;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setvType(int vType) {
        this.vType = vType;
    }

    /**
     * Nested static and Serializable, so a post that carries a videoObj can still be serialized as
     * a whole.
     */
    public static class VideoInfo implements Serializable {
        private String imgUrl;
        private int videoTime;
        private String videoUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
