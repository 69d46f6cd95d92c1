/*
 * Serializable holder with no setters, exposing three read-only values by getter: createTime and
 * telphone as text, and a boolean flag.
 */
package model;

import java.io.Serializable;

public class InviteStatus implements Serializable {
    private String createTime;
    private String telphone;
    private boolean flag;

    public String getCreateTime() { return createTime; }
    public String getTelphone() { return telphone; }
    public boolean isFlag() { return flag; }
}
