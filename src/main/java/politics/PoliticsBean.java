/*
 * Serializable item with texts, images, two counters pariseNum and stampNum, and two int flags
 * isLike and isUnlike. Only the counters and flags have setters, so they can be updated in place
 * while the texts stay as first set.
 */
package politics;

import java.io.Serializable;
import java.util.List;

public class PoliticsBean implements Serializable {
    private String proliticsId;
    private String title;
    private String comment;
    private String replayContent;
    private String field;
    private String headPath;
    private String pushTime;
    /**
     * img has no initializer, so getImg returns null unless the list was filled in.
     */
    private List<String> img;
    private int pariseNum;
    private int stampNum;
    private int isLike;
    private int isUnlike;

    public String getProliticsId() { return proliticsId; }
    public String getTitle() { return title; }
    public String getComment() { return comment; }
    public String getReplayContent() { return replayContent; }
    public String getField() { return field; }
    public String getHeadPath() { return headPath; }
    public String getPushTime() { return pushTime; }
    public List<String> getImg() { return img; }
    public int getPariseNum() { return pariseNum; }
    public int getStampNum() { return stampNum; }
    public int getIsLike() { return isLike; }
    public int getIsUnlike() { return isUnlike; }
    /**
     * Each setter changes one value alone. Nothing here keeps pariseNum in step with isLike or
     * stampNum in step with isUnlike, so the caller must update them together.
     */
    public void setPariseNum(int pariseNum) { this.pariseNum = pariseNum; }
    public void setStampNum(int stampNum) { this.stampNum = stampNum; }
    public void setIsLike(int isLike) { this.isLike = isLike; }
    public void setIsUnlike(int isUnlike) { this.isUnlike = isUnlike; }
}
