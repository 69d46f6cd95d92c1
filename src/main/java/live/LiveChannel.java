/*
 * Holds a live channel's stream URLs, push addresses, schedule and program list as serializable
 * bean fields, and derives a play status from its begin and end times against the device clock.
 * getPlayStatus parses those times with TimeUtils on every call, so its result can change between
 * calls as time passes. Program entries use the nested LiveProgram type, which carries its own
 * start and end times per program.
 */
package live;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import util.TimeUtils;

/**
 * 直播频道信息
 */
public class LiveChannel implements Serializable {
    private String androidUrl;
    private String appName;
    private String beginTime;
    private String broadcastId;
    private String cdnKey;
    private String channel;
    private String endTime;
    private String iosUrl;
    private int listenNum;
    private String liveCode;
    private String logoUrl;
    private String name;
    /**
     * Left null until setProgram is called; getProgram returns this same list, not a copy.
     */
    private List<LiveProgram> program;
    private String pushMaster;
    private String pushSpare;
    private String suffix;

    public String getAndroidUrl() {
        // Trims surrounding whitespace on each read without changing the stored value, and a null
        // androidUrl makes this call throw NullPointerException.
        return androidUrl.trim();
    }

    public String getAppName() {
        return appName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public String getCdnKey() {
        return cdnKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public int getListenNum() {
        return listenNum;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * 1=预播，2=回顾，3=直播
     */
    public int getPlayStatus() {
        // The begin check runs before the end check, so the first match wins; with begin 10:00 and
        // end 12:00, a call at 09:00 returns 1, at 13:00 returns 2 and at 11:00 returns 3.
        if (!TextUtils.isEmpty(beginTime)) {
            if (System.currentTimeMillis() < TimeUtils.parseTime(beginTime)) {
                return 1;
            }
        }
        // Reached when beginTime is empty or already passed; an empty endTime means the channel
        // never counts as ended.
        if (!TextUtils.isEmpty(endTime)) {
            if (System.currentTimeMillis() > TimeUtils.parseTime(endTime)) {
                return 2;
            }
        }
        // Also the result when both times are empty, so a channel with no schedule reports 3.
        return 3;
    }

    public List<LiveProgram> getProgram() {
        return program;
    }

    public String getPushMaster() {
        return pushMaster;
    }

    public String getPushSpare() {
        return pushSpare;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setCdnKey(String cdnKey) {
        this.cdnKey = cdnKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgram(List<LiveProgram> program) {
        this.program = program;
    }

    public void setPushMaster(String pushMaster) {
        this.pushMaster = pushMaster;
    }

    public void setPushSpare(String pushSpare) {
        this.pushSpare = pushSpare;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Must itself be Serializable because program holds these entries, and serializing a
     * LiveChannel writes each element of that list.
     */
    public static class LiveProgram implements Serializable {
        private String endTime;
        private String liveId;
        private int playNum;
        private String programName;
        private String stProgram;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getLiveId() {
            return liveId;
        }

        public int getPlayNum() {
            return playNum;
        }

        public String getProgramName() {
            return programName;
        }

        public String getStProgram() {
            return stProgram;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public void setStProgram(String stProgram) {
            this.stProgram = stProgram;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
