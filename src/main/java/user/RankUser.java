/*
 * Serializable user row with id, user and nick names, head path, field, an article count and an
 * isAttention int.
 */
package user;

import java.io.Serializable;

public class RankUser implements Serializable {
    private String personId;
    private String userName;
    private String nickName;
    private String headPath;
    private String field;
    private int isAttention;
    private int articleNum;

    public String getPersonId() { return personId; }
    public String getUserName() { return userName; }
    public String getNickName() { return nickName; }
    public String getHeadPath() { return headPath; }
    public String getField() { return field; }
    public int getIsAttention() { return isAttention; }
    public int getArticleNum() { return articleNum; }
    /**
     * isAttention is the only settable field, so it can be changed in place while the rest stays
     * as first set.
     */
    public void setIsAttention(int isAttention) { this.isAttention = isAttention; }
}
