/*
 * Holds one politics TV entry as delivered by the list or search request, and as changed in memory
 * after a like action. Like state is kept as two int flags, isLike and isUnlike, where zero means
 * not set, with pariseNum and stampNum as the matching counts. The adapter reads all of these, and
 * the fragment rewrites them in onLikeUpdated. Implementing Serializable allows instances to be
 * placed in a Bundle or Intent.
 */
package com.lorromex.aijiyuan._activity._politics._tv;

import java.io.Serializable;

import util.TimeUtils;

public class PoliticsTvItem implements Serializable {

    private String coverUrl;
    /**
     * Kept as the raw string that was set; it is formatted only when read.
     */
    private String createTime;
    private String field;
    private String headPath;
    /**
     * Zero means not liked. The adapter treats any non-zero value as liked, and the fragment only
     * ever writes 0 or 1.
     */
    private int isLike;
    private int isUnlike;
    private int pariseNum;
    private int stampNum;
    private String title;
    /**
     * Sent as id in like requests and passed to the detail screen.
     */
    private String tvId;
    private String videoUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateTime() {
        // Formats on every call through TimeUtils.formatTime. The setter stores the raw value
        // while the getter returns the formatted one, so passing a getter result back to the
        // setter would format it twice.
        return TimeUtils.formatTime(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsUnlike() {
        return isUnlike;
    }

    public void setIsUnlike(int isUnlike) {
        this.isUnlike = isUnlike;
    }

    public int getPariseNum() {
        return pariseNum;
    }

    public void setPariseNum(int pariseNum) {
        this.pariseNum = pariseNum;
    }

    public int getStampNum() {
        return stampNum;
    }

    public void setStampNum(int stampNum) {
        this.stampNum = stampNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
