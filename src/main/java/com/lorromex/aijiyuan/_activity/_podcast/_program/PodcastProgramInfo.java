/*
 * Serializable model of the program-list response: one PodcastInfo block and a list of ProgramItem
 * rows. PodcastProgramActivity reads podcast to build the header and programList to fill the rows.
 * It then hands the whole object, nested classes included, to PodcastDetailsActivity. Because Java
 * serialization writes the full object graph, every nested type must also be Serializable,
 * including the CommentBean elements. Otherwise writing the object fails with
 * NotSerializableException.
 */
package com.lorromex.aijiyuan._activity._podcast._program;

import com.lorromex.aijiyuan._activity._news._details.CommentBean;

import java.io.Serializable;
import java.util.List;

public class PodcastProgramInfo implements Serializable {

    /**
     * Feeds the header built in createHeaderView; every header field is read from it, so it has to
     * be present.
     */
    private PodcastInfo podcast;
    /**
     * The rows of the program list, in order; an item's index decides the number shown in front of
     * it.
     */
    private List<ProgramItem> programList;

    public PodcastInfo getPodcast() {
        return podcast;
    }

    public void setPodcast(PodcastInfo podcast) {
        this.podcast = podcast;
    }

    public List<ProgramItem> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramItem> programList) {
        this.programList = programList;
    }

    /**
     * Podcast-level data shown in the header: name, cover, description, creation time and view
     * count.
     */
    public static class PodcastInfo implements Serializable {
        private String createTime;
        private String podcastCover;
        private String podcastDesc;
        private String podcastId;
        private String podcastName;
        /**
         * A primitive int, so it reads 0 when the response leaves it out; it is shown with
         * String.valueOf.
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

        public String getPodcastDesc() {
            return podcastDesc;
        }

        public void setPodcastDesc(String podcastDesc) {
            this.podcastDesc = podcastDesc;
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

    /**
     * One program row; the adapter shows its name, counts and time, and its programId is passed on
     * when the row is tapped.
     */
    public static class ProgramItem implements Serializable {

        /**
         * A list of CommentBean from the news details package; it is serialized along with the
         * item, so CommentBean must be Serializable too.
         */
        private List<CommentBean> commentList;
        /**
         * Shown as the row's comment count; it is a field of its own, not computed from
         * commentList.
         */
        private int commentNum;
        private String createTime;
        /**
         * The identifier passed to PodcastDetailsActivity.start when this row is tapped.
         */
        private String programId;
        private String programName;
        private String programUrl;
        private int viewNum;

        public List<CommentBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentBean> commentList) {
            this.commentList = commentList;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getProgramId() {
            return programId;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public String getProgramUrl() {
            return programUrl;
        }

        public void setProgramUrl(String programUrl) {
            this.programUrl = programUrl;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }
}
