/*
 * Holds one community activity as delivered in the list response, and also feeds the banner
 * through WBanner.BannerData, with the cover as image and the title as caption. The begin and end
 * getters switch to the application window for type 1. getStatus compares the current time with
 * those two parsed times to give 1, 2 or 3, and the adapter and fragment base their labels and
 * navigation on that value. The class is Serializable, so it can be passed whole between
 * components.
 */
package com.lorromex.aijiyuan._activity._community._activity;

import com.veldazo.library.widget.WBanner;

import java.io.Serializable;
import java.util.List;

import util.TimeUtils;

public class ActivityBean implements Serializable, WBanner.BannerData {

    private String activityId;
    private String coverUrl;
    private String createTime;
    private String title;
    /**
     * Activity kind: 1 makes the begin and end getters return the application window, and the
     * fragment opens kinds 1, 2 and 3 as a web page, a vote screen and an answer screen.
     */
    private int type;
    private String beginTime;
    private String endTime;
    private String applyBegin;
    private String applyEnd;
    private String address;
    /**
     * Shown by the adapter as the popularity count.
     */
    private int joinNum;
    private String linkUrl;
    private int voteType;
    private String shareUrl;
    private String shareDes;
    private int isShowNum;
    private int voteModel;
    private int personMax;
    private String jumpUrl;
    private int totalNum;
    private int personNum;
    private int totalMax;
    /**
     * 1 means the current user has joined, and callers test only for 1, so any other value is
     * treated as not joined.
     */
    private int isJoin;
    private String rule;

    public String getActivityId() {
        return activityId;
    }

    public String getAddress() {
        return address;
    }

    public String getApplyBegin() {
        return applyBegin;
    }

    public String getApplyEnd() {
        return applyEnd;
    }

    @Override
    public String getBannerImg() {
        return coverUrl;
    }

    @Override
    public String getBannerMark() {
        // The banner never shows a mark for activities.
        return "";
    }

    @Override
    public String getBannerTitle() {
        return title;
    }

    /**
     * For type 1 the application start replaces the activity start, so getStatus measures the
     * application window for these items.
     */
    public String getBeginTime() {
        if (type == 1) {
            return applyBegin;
        }
        return beginTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Mirrors getBeginTime: type 1 returns the application end.
     */
    public String getEndTime() {
        if (type == 1) {
            return applyEnd;
        }
        return endTime;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public int getIsShowNum() {
        return isShowNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPersonMax() {
        return personMax;
    }

    public int getPersonNum() {
        return personNum;
    }

    public String getRule() {
        return rule;
    }

    public String getShareDes() {
        return shareDes;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Ended is tested first, then started. For example, with a begin at 10:00 and an end at 12:00,
     * a call at 09:00 gives 1, at 11:00 gives 2 and at 12:30 gives 3. Both comparisons are strict,
     * so exactly 10:00 still gives 1 and exactly 12:00 gives 2.
     */
    public int getStatus() {
        long beginTime = TimeUtils.parseTime(getBeginTime());
        long endTime = TimeUtils.parseTime(getEndTime());
        long currentTime = System.currentTimeMillis();
        if (currentTime > endTime) {
            return 3;//已结束
        } else if (currentTime > beginTime) {
            return 2;//进行中
        }
        return 1;//未开始
    }

    public String getTitle() {
        return title;
    }

    public int getTotalMax() {
        return totalMax;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    /**
     * Type entries attached to the activity, filled through setTypeList.
     */
    private List<ActivityType> typeList;

    public List<ActivityType> getTypeList() {
        return typeList;
    }

    public int getVoteModel() {
        return voteModel;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyBegin(String applyBegin) {
        this.applyBegin = applyBegin;
    }

    public void setApplyEnd(String applyEnd) {
        this.applyEnd = applyEnd;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPersonMax(int personMax) {
        this.personMax = personMax;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMax(int totalMax) {
        this.totalMax = totalMax;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeList(List<ActivityType> typeList) {
        this.typeList = typeList;
    }

    public void setVoteModel(int voteModel) {
        this.voteModel = voteModel;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    /**
     * Describes one type entry. Because it is a non-static inner class, each instance refers to
     * its enclosing ActivityBean, and Java serialization writes that bean along with it.
     */
    public class ActivityType implements Serializable {
        private String createTime;
        private String typeId;
        private String typeName;
        private int typeSort;

        public String getCreateTime() {
            return createTime;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTypeSort() {
            return typeSort;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeSort(int typeSort) {
            this.typeSort = typeSort;
        }
    }
}
