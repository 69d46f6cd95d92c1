/*
 * Serializable model of the podcast-type response: type-level fields plus a list of
 * TypePodcastItem. PodcastTypeActivity keeps the whole object but reads only list to fill its
 * rows. Each item's podcastId is what leads to PodcastProgramActivity when its row is tapped. The
 * nested class must be Serializable too, or serializing the outer object fails.
 */
package com.lorromex.aijiyuan._activity._podcast._type;

import java.io.Serializable;
import java.util.List;

public class PodcastTypeInfo implements Serializable {
    private String createTime;
    /**
     * The rows shown by PodcastTypeAdapter, in the order the response gives them.
     */
    private List<TypePodcastItem> list;
    private String typeId;
    private String typeName;
    /**
     * A primitive int, so it reads 0 when the response leaves it out.
     */
    private int typeNum;
    private int typeShow;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<TypePodcastItem> getList() {
        return list;
    }

    public void setList(List<TypePodcastItem> list) {
        this.list = list;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeNum() {
        return typeNum;
    }

    public void setTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }

    public int getTypeShow() {
        return typeShow;
    }

    public void setTypeShow(int typeShow) {
        this.typeShow = typeShow;
    }

    public static class TypePodcastItem implements Serializable {
        private String createTime;
        private String podcastCover;
        /**
         * Passed to PodcastProgramActivity.start when this row is tapped, and sent on from there
         * as the podcastId request parameter.
         */
        private String podcastId;
        private String podcastName;
        /**
         * A primitive int, so a missing value reads 0; the adapter shows it as text.
         */
        private int viewNum;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPodcastCover() {
            return podcastCover;
        }

        public void setPodcastCover(String podcastCover) {
            this.podcastCover = podcastCover;
        }

        public String getPodcastId() {
            return podcastId;
        }

        public void setPodcastId(String podcastId) {
            this.podcastId = podcastId;
        }

        public String getPodcastName() {
            return podcastName;
        }

        public void setPodcastName(String podcastName) {
            this.podcastName = podcastName;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }
}
