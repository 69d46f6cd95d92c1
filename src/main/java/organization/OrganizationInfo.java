/*
 * Serializable profile record with names, summary, logo, city, group name and code, legal person,
 * contact data, id card, business license, address, e-mail and an int isGroup value. Every field
 * except three is read-only. This class does not interpret any value.
 */
package organization;

import java.io.Serializable;

public class OrganizationInfo implements Serializable {
    private String subName;
    private String subSummary;
    private String subLogo;
    private String city;
    private String groupName;
    private String groupCode;
    private String legalPerson;
    private String contact;
    private String phone;
    private String idcardNo;
    private String idcardImg;
    private String businessLicense;
    private String address;
    private String eMail;
    private int isGroup;

    public String getSubName() { return subName; }
    public String getSubSummary() { return subSummary; }
    public String getSubLogo() { return subLogo; }
    public String getCity() { return city; }
    public String getGroupName() { return groupName; }
    public String getGroupCode() { return groupCode; }
    public String getLegalPerson() { return legalPerson; }
    public String getContact() { return contact; }
    public String getPhone() { return phone; }
    public String getIdcardNo() { return idcardNo; }
    public String getIdcardImg() { return idcardImg; }
    public String getBusinessLicense() { return businessLicense; }
    public String getAddress() { return address; }
    public String getEMail() { return eMail; }
    public int getIsGroup() { return isGroup; }
    /**
     * Only subLogo, idcardImg and businessLicense have setters, so these three can be replaced
     * after the object is built. Every other field keeps the value it was first given.
     */
    public void setSubLogo(String subLogo) { this.subLogo = subLogo; }
    public void setIdcardImg(String idcardImg) { this.idcardImg = idcardImg; }
    public void setBusinessLicense(String businessLicense) { this.businessLicense = businessLicense; }
}
