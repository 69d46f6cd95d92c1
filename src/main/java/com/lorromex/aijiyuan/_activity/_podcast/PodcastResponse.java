package com.lorromex.aijiyuan._activity._podcast;

import java.io.Serializable;
import java.util.List;

import media.Playable;

/**
 * Holds the podcast screen's response: a list of broadcast stations and a list of podcast
 * categories, each category carrying its own podcasts. All types are Serializable getter and
 * setter beans. Broadcast also implements Playable, so PlayerManager can play it: its player icon
 * comes from logoUrl, its title from name and its stream from androidUrl.
 */
public class PodcastResponse implements Serializable {
    /**
     * Feeds the header station strip. The fragment builds that header only when this list is
     * non-empty.
     */
    private List<Broadcast> broadcast;
    /**
     * One entry per category row of PodcastAdapter.
     */
    private List<PodcastType> podcastList;

    public List<Broadcast> getBroadcast() {
        return broadcast;
    }

    public List<PodcastType> getPodcastList() {
        return podcastList;
    }

    public void setBroadcast(List<Broadcast> broadcast) {
        this.broadcast = broadcast;
    }

    public void setPodcastList(List<PodcastType> podcastList) {
        this.podcastList = podcastList;
    }

    /**
     * One station. It is shown as a logo in the looping strip and handed directly to
     * PlayerManager.play.
     */
    public static class Broadcast implements Serializable, Playable {

        /**
         * The stream address returned by getPlayerUrl. iosUrl is not read by any playback path
         * shown.
         */
        private String androidUrl;
        private String beginTime;
        private String broadcastId;
        private String channel;
        private String endTime;
        private String iosUrl;
        private int listenNum;
        private String logoUrl;
        private String name;
        private String pushMaster;
        private String pushSpare;
        /**
         * The element type is left open as List<?>.
         */
        private List<?> program;

        public String getAndroidUrl() {
            return androidUrl;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBroadcastId() {
            return broadcastId;
        }

        public String getChannel() {
            return channel;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Returns the same value as getBroadcastId.
         */
        public String getID() {
            return getBroadcastId();
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public int getListenNum() {
            return listenNum;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        @Override
        public int getType() {
            // Every broadcast reports the same fixed type value, 610, whatever its fields hold.
            return 610;
        }

        @Override
        public String getPlayerIcon() {
            return getLogoUrl();
        }

        @Override
        public String getPlayerTitle() {
            // This name becomes the header title when a station is selected or played.
            return getName();
        }

        @Override
        public String getPlayerUrl() {
            return getAndroidUrl();
        }

        public List<?> getProgram() {
            return program;
        }

        public String getPushMaster() {
            return pushMaster;
        }

        public String getPushSpare() {
            return pushSpare;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setBroadcastId(String broadcastId) {
            this.broadcastId = broadcastId;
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

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProgram(List<?> program) {
            this.program = program;
        }

        public void setPushMaster(String pushMaster) {
            this.pushMaster = pushMaster;
        }

        public void setPushSpare(String pushSpare) {
            this.pushSpare = pushSpare;
        }
    }

    /**
     * One podcast category. typeId and typeName are passed to PodcastTypeActivity when its row is
     * tapped.
     */
    public static class PodcastType implements Serializable {

        private String createTime;
        private String typeId;
        private String typeName;
        private int typeNum;
        private int typeShow;
        /**
         * The podcasts of this category. This list is given as-is to the row's ProgramAdapter.
         */
        private List<Podcast> list;

        public String getCreateTime() {
            return createTime;
        }

        public List<Podcast> getList() {
            return list;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTypeNum() {
            return typeNum;
        }

        public int getTypeShow() {
            return typeShow;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setList(List<Podcast> list) {
            this.list = list;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeNum(int typeNum) {
            this.typeNum = typeNum;
        }

        public void setTypeShow(int typeShow) {
            this.typeShow = typeShow;
        }

        /**
         * One podcast in a category row. Its cover, name and description fill the child item.
         */
        public static class Podcast implements Serializable {

            private String createTime;
            private String podcastCover;
            private String podcastDesc;
            private String podcastId;
            private String podcastName;
            private int viewNum;

            public String getCreateTime() {
                return createTime;
            }

            public String getPodcastCover() {
                return podcastCover;
            }

            public String getPodcastDesc() {
                return podcastDesc;
            }

            /**
             * The only podcast field passed on when a podcast is tapped; it opens
             * PodcastProgramActivity.
             */
            public String getPodcastId() {
                return podcastId;
            }

            public String getPodcastName() {
                return podcastName;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setPodcastCover(String podcastCover) {
                this.podcastCover = podcastCover;
            }

            public void setPodcastDesc(String podcastDesc) {
                this.podcastDesc = podcastDesc;
            }

            public void setPodcastId(String podcastId) {
                this.podcastId = podcastId;
            }

            public void setPodcastName(String podcastName) {
                this.podcastName = podcastName;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }
        }
    }
}
