/*
 * Serializable data holder for one ask-bar entry, with a getter and setter per field. Its phase is
 * not stored: each call to getStatus computes it from the begin and end times against the device
 * clock, so the same item can report a different status later. getBeginTime turns null into an
 * empty string; the other getters return their fields as stored.
 */
package com.lorromex.aijiyuan._activity._community._askbar;

import java.io.Serializable;

import util.TimeUtils;

public class AskBarItem implements Serializable {
    private String askId;
    private String beginTime;
    private String content;
    private String coverUrl;
    private String endTime;
    private String headPic;
    private String position;
    private String publishTime;
    private int questionNum;
    private int replyNum;
    private int stastus;
    private String title;
    private String userName;


    public String getAskId() {
        return askId;
    }

    public String getBeginTime() {
        // Null becomes an empty string so callers can use the value without a null check;
        // getEndTime has no such substitution.
        if (this.beginTime == null) {
            return "";
        } else {
            return this.beginTime;
        }
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getPosition() {
        return position;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    // 根据开始、结束时间计算活动状态
    // 1 未开始（当前时间不晚于开始时间）
    // 2 进行中（当前时间晚于开始时间）
    // 3 已结束（当前时间晚于结束时间）
    public int getStatus() {
        // 将活动开始日期转换为long类型（毫秒数）
        long startTime = TimeUtils.toMillis(beginTime);
        // 将活动结束日期转换为long类型（毫秒数）
        long endTime = TimeUtils.toMillis(this.endTime);
        // 获取当前时间的long类型（毫秒数）
        long currentTime = System.currentTimeMillis();
        // getStatus reads the raw fields, not getBeginTime. The end is tested first, so an item
        // past its end reports 3 whatever its start time. Equal times fall through: exactly at the
        // end gives 2, and exactly at the start gives 1. With start 1000 and end 5000, a clock of
        // 500 gives 1, 3000 gives 2 and 6000 gives 3.
        if (currentTime > endTime) {
            return 3;
        } else if (currentTime > startTime) {
            return 2;
        } else {
            return 1;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
