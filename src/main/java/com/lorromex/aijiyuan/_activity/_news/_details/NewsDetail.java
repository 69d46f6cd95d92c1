/*
 * Serializable data behind an article detail page: text and HTML content, publisher, media links,
 * counters, per-user flags, share info, first comments and recommended articles.
 */
package com.lorromex.aijiyuan._activity._news._details;

import article.Article;
import java.io.Serializable;
import java.util.List;

/**
 * The int flags (isLike, isAtt, isCollection, isComment) and the codes (moduleId, state, origin,
 * vType) are passed on as they arrive; nothing here checks their values.
 */
public class NewsDetail implements Serializable {
    private String articleId;
    private String articleTitle;
    private String content;
    private String textContent;
    private String publishId;
    private String publishName;
    private String headPath;
    private String createTime;
    private String qrcodeImg;
    private String videoUrl;
    private int moduleId;
    private int state;
    private int origin;
    private int vType;
    private int readTime;
    private int viewsNum;
    private int praiseNum;
    private int commentNum;
    private int isLike;
    private int isAtt;
    private int isCollection;
    private int isComment;
    private boolean adminPublish;
    /**
     * Any of the list fields may be null when the reply leaves them out, so callers check before
     * iterating.
     */
    private List<String> covers;
    private List<String> resources;
    private ShareInfo share;
    private List<CommentBean> commentList;
    private List<Article> recommend;

    public String getArticleId() { return articleId; }
    public String getArticleTitle() { return articleTitle; }
    public String getContent() { return content; }
    public String getTextContent() { return textContent; }
    public String getPublishId() { return publishId; }
    public String getPublishName() { return publishName; }
    public String getHeadPath() { return headPath; }
    public String getCreateTime() { return createTime; }
    public String getQrcodeImg() { return qrcodeImg; }
    public String getVideoUrl() { return videoUrl; }
    public int getModuleId() { return moduleId; }
    public int getState() { return state; }
    public int getOrigin() { return origin; }
    public int getvType() { return vType; }
    public int getReadTime() { return readTime; }
    public int getViewsNum() { return viewsNum; }
    public int getPraiseNum() { return praiseNum; }
    public int getCommentNum() { return commentNum; }
    public int getIsLike() { return isLike; }
    public int getIsAtt() { return isAtt; }
    public int getIsCollection() { return isCollection; }
    public int getIsComment() { return isComment; }
    public boolean getAdminPublish() { return adminPublish; }
    public List<String> getCovers() { return covers; }
    public List<String> getResources() { return resources; }
    public ShareInfo getShare() { return share; }
    public List<CommentBean> getCommentList() { return commentList; }
    /**
     * Only the five setters below exist. They cover the video link and the like, comment and
     * attention values that the page changes in place after a successful action. Every other field
     * can change only from inside the class.
     */
    public List<Article> getRecommend() { return recommend; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public void setPraiseNum(int praiseNum) { this.praiseNum = praiseNum; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
    public void setIsLike(int isLike) { this.isLike = isLike; }
    public void setIsAtt(int isAtt) { this.isAtt = isAtt; }
}
