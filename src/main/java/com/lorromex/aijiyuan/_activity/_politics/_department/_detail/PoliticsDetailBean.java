/*
 * Serializable record for one question and its reply as returned by the detail request. It holds
 * an AskBean, a ReplyBean, a path to the reply web page and a share address. Plain getters and
 * setters carry the fields. No method checks or converts values, so empty or null fields reach the
 * screens as they are.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import java.io.Serializable;
import java.util.List;

public class PoliticsDetailBean implements Serializable {

  /**
   * Both detail screens read the asker section from this in showDetail.
   */
  private AskBean ask;
  /**
   * Both screens treat a reply whose field is null as no reply.
   */
  private ReplyBean reply;
  /**
   * Path appended to ApiConfig.BASE_URL to form the page the WebView loads.
   */
  private String h5url;
  /**
   * Passed through UrlUtils.buildUrl before being shared.
   */
  private String shareUrl;

  public AskBean getAsk() {
    return ask;
  }

  public void setAsk(AskBean ask) {
    this.ask = ask;
  }

  public ReplyBean getReply() {
    return reply;
  }

  public void setReply(ReplyBean reply) {
    this.reply = reply;
  }

  public String getH5url() {
    return h5url;
  }

  public void setH5url(String h5url) {
    this.h5url = h5url;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  /**
   * Asker section; the screens read its comment, name field, push time, avatar path, image list,
   * video, video cover and title.
   */
  public static class AskBean implements Serializable {

    private String adminId;
    /**
     * The question text, shown in tvAsk and used as the share description.
     */
    private String comment;
    /**
     * Shown as the asker name in tvName.
     */
    private String field;
    private String headPath;
    /**
     * Numeric flags and counts; these primitives default to 0 when a value is not set.
     */
    private int isLike;
    private int isScore;
    private int isUnlike;
    private int pariseNum;
    private int process;
    private String proliticsId;
    /**
     * A display string set straight into tvTime without parsing.
     */
    private String pushTime;
    private int reviewNum;
    private int score;
    private int stampNum;
    private String title;
    /**
     * Video URL; null or empty hides the player frame, otherwise JzvdStd plays it.
     */
    private String video;
    /**
     * Image loaded into the player's poster view.
     */
    private String videoCover;
    private int viewNum;
    /**
     * Image URLs handed to PhotoAdapter for the photo grid.
     */
    private List<String> img;

    public String getAdminId() {
      return adminId;
    }

    public void setAdminId(String adminId) {
      this.adminId = adminId;
    }

    public String getComment() {
      return comment;
    }

    public void setComment(String comment) {
      this.comment = comment;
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

    public int getIsScore() {
      return isScore;
    }

    public void setIsScore(int isScore) {
      this.isScore = isScore;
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

    public int getProcess() {
      return process;
    }

    public void setProcess(int process) {
      this.process = process;
    }

    public String getProliticsId() {
      return proliticsId;
    }

    public void setProliticsId(String proliticsId) {
      this.proliticsId = proliticsId;
    }

    public String getPushTime() {
      return pushTime;
    }

    public void setPushTime(String pushTime) {
      this.pushTime = pushTime;
    }

    public int getReviewNum() {
      return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
      this.reviewNum = reviewNum;
    }

    public int getScore() {
      return score;
    }

    public void setScore(int score) {
      this.score = score;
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

    public String getVideo() {
      return video;
    }

    public void setVideo(String video) {
      this.video = video;
    }

    public String getVideoCover() {
      return videoCover;
    }

    public void setVideoCover(String videoCover) {
      this.videoCover = videoCover;
    }

    public int getViewNum() {
      return viewNum;
    }

    public void setViewNum(int viewNum) {
      this.viewNum = viewNum;
    }

    public List<String> getImg() {
      return img;
    }

    public void setImg(List<String> img) {
      this.img = img;
    }
  }

  /**
   * Reply section; the screens read its field, avatar path and reply date, and the text-only
   * screen also reads the reply content.
   */
  public static class ReplyBean implements Serializable {

    /**
     * Replier name; null here hides every reply view.
     */
    private String field;
    private String headPath;
    private int pariseNum;
    private String proliticsId;
    /**
     * Only PoliticsDepartDetailActivity shows this as text; PoliticsDetailActivity loads h5url
     * into a WebView instead.
     */
    private String replayContent;
    /**
     * Display string set straight into tvTimeAn.
     */
    private String replayDate;
    private String replayId;
    private int stampNum;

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

    public int getPariseNum() {
      return pariseNum;
    }

    public void setPariseNum(int pariseNum) {
      this.pariseNum = pariseNum;
    }

    public String getProliticsId() {
      return proliticsId;
    }

    public void setProliticsId(String proliticsId) {
      this.proliticsId = proliticsId;
    }

    public String getReplayContent() {
      return replayContent;
    }

    public void setReplayContent(String replayContent) {
      this.replayContent = replayContent;
    }

    public String getReplayDate() {
      return replayDate;
    }

    public void setReplayDate(String replayDate) {
      this.replayDate = replayDate;
    }

    public String getReplayId() {
      return replayId;
    }

    public void setReplayId(String replayId) {
      this.replayId = replayId;
    }

    public int getStampNum() {
      return stampNum;
    }

    public void setStampNum(int stampNum) {
      this.stampNum = stampNum;
    }
  }
}
