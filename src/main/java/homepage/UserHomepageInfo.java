/*
 * Profile of a user's homepage: identity, images, texts, contact details, counters, a subscription
 * flag, a block flag and two category lists. Only the subscription and block flags have setters;
 * everything else keeps the parsed value.
 */
package homepage;

import java.io.Serializable;
import java.util.List;

public class UserHomepageInfo implements Serializable {
    private String userName;
    private String nickName;
    private String headPath;
    private String cover;
    private String backGround;
    private String signature;
    private String field;
    private String introduction;
    private String typeName;
    private String telphone;
    private String email;
    private String qq;
    private String wechart;
    private String residence;
    private String inviteCode;
    private int vType;
    private int sex;
    private int articleNum;
    private int subNum;
    private int praiseNum;
    private int integralNum;
    private int readCount;
    private boolean isSub;
    /**
     * Stored as an int but exposed as a boolean by getIsBlack. Only the value 1 counts as blocked,
     * so 0, 2 or any other number reads as false.
     */
    private int isBlack;
    /**
     * Collected and released categories, each entry a system flag and a name.
     */
    private List<PlateCategory> collectionList;
    private List<PlateCategory> releaseList;

    public String getUserName() { return userName; }
    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
    public String getCover() { return cover; }
    public String getBackGround() { return backGround; }
    public String getSignature() { return signature; }
    public String getField() { return field; }
    public String getIntroduction() { return introduction; }
    public String getTypeName() { return typeName; }
    public String getTelphone() { return telphone; }
    public String getEmail() { return email; }
    public String getQq() { return qq; }
    public String getWechart() { return wechart; }
    public String getResidence() { return residence; }
    public String getInviteCode() { return inviteCode; }
    public int getvType() { return vType; }
    public int getSex() { return sex; }
    public int getArticleNum() { return articleNum; }
    public int getSubNum() { return subNum; }
    public int getPraiseNum() { return praiseNum; }
    public int getIntegralNum() { return integralNum; }
    public int getReadCount() { return readCount; }
    public List<PlateCategory> getCollectionList() { return collectionList; }
    public List<PlateCategory> getReleaseList() { return releaseList; }
    public boolean isIsSub() { return isSub; }
    public void setIsSub(boolean isSub) { this.isSub = isSub; }
    /**
     * For example, a stored 1 returns true and a stored 0 or 2 returns false.
     */
    public boolean getIsBlack() { return isBlack == 1; }
    /**
     * Takes the raw int, not a boolean: pass 1 to block and any other value to clear, since the
     * getter tests for exactly 1.
     */
    public void setIsBlack(int isBlack) { this.isBlack = isBlack; }
}
