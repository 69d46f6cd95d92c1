/*
 * Holds one page of the visual screen's response: a list of current live items and a list of
 * playback items, both of type LiveItem. LiveItem is a serializable bean whose only logic is
 * getPlayStatus, which compares the present time with its parsed begin and end times.
 * VisualLiveAdapter uses that status for labels, and VisualFragment uses it to choose a dialog or
 * navigation.
 */
package com.lorromex.aijiyuan._fragment._visual;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import util.TimeUtils;

/**
 * 视界数据
 **/
public class VisualInfo implements Serializable {

    /**
     * Feeds the header section, and its size decides whether that section is shown.
     */
    private List<LiveItem> liveList;
    /**
     * Passed to setData as the page's items for the main list.
     */
    private List<LiveItem> playBackList;

    public List<LiveItem> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveItem> liveList) {
        this.liveList = liveList;
    }

    public List<LiveItem> getPlayBackList() {
        return playBackList;
    }

    public void setPlayBackList(List<LiveItem> playBackList) {
        this.playBackList = playBackList;
    }

    public static class LiveItem implements Serializable {

        private String beginTime;
        private String endTime;
        private int liveFlag;
        private String liveId;
        private String liveName;
        private String livePerson;
        private String logoUrl;
        private int playNum;
        private String remark;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getLiveFlag() {
            return liveFlag;
        }

        public void setLiveFlag(int liveFlag) {
            this.liveFlag = liveFlag;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLivePerson() {
            return livePerson;
        }

        public void setLivePerson(String livePerson) {
            this.livePerson = livePerson;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * 1 = not started yet, 2 = already ended, 3 = live now
         */
        public int getPlayStatus() {
            // Begin time is tested first, so an item whose begin is still ahead returns 1 even if
            // its end has passed. For example, with begin at 2000 ms, end at 500 ms and now at
            // 1000 ms, the result is 1. An empty beginTime skips this test.
            if (!TextUtils.isEmpty(beginTime)) {
                if (System.currentTimeMillis() < TimeUtils.toMillis(beginTime)) {
                    return 1;
                }
            }
            // Reached once begin is absent or already past. For example, with begin at 500 ms, end
            // at 800 ms and now at 1000 ms, the result is 2.
            if (!TextUtils.isEmpty(endTime)) {
                if (System.currentTimeMillis() > TimeUtils.toMillis(endTime)) {
                    return 2;
                }
            }
            // Returned when neither bound excludes now, including when both strings are empty. A
            // begin or end time exactly equal to now also falls through to here.
            return 3;
        }
    }
}
