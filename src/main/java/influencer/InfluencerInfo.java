/*
 * Influencer application record: applicant name, phone, ID card number, field, avatar, both ID
 * card images, a reason and a state code.
 */
package influencer;

import java.io.Serializable;

public class InfluencerInfo implements Serializable {
    private String userName;
    private String telphone;
    private String idCard;
    private String field;
    private String headPath;
    private String idCardPositive;
    private String idCardNegative;
    private String reason;
    /**
     * State code whose values are not defined in this class.
     */
    private int state;

    public String getUserName() { return userName; }
    public String getTelphone() { return telphone; }
    public String getIdCard() { return idCard; }
    public String getField() { return field; }
    public String getHeadPath() { return headPath; }
    public String getIdCardPositive() { return idCardPositive; }
    public String getIdCardNegative() { return idCardNegative; }
    public String getReason() { return reason; }
    public int getState() { return state; }
    /**
     * Only the avatar and the two ID card image addresses have setters; every other field keeps
     * the parsed value.
     */
    public void setHeadPath(String headPath) { this.headPath = headPath; }
    public void setIdCardPositive(String idCardPositive) { this.idCardPositive = idCardPositive; }
    public void setIdCardNegative(String idCardNegative) { this.idCardNegative = idCardNegative; }
}
