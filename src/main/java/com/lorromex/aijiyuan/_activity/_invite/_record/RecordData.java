/*
 * Holds one page of invite records: a total invite count and the RecordItem rows for the requested
 * page. RecordPresenter receives it wrapped in a SingleResult and passes it on. RecordFragment
 * uses the count for its list header and gives the rows to RecordAdapter.
 */
package com.lorromex.aijiyuan._activity._invite._record;

import java.io.Serializable;
import java.util.List;

public class RecordData implements Serializable {

    /**
     * 邀请总数
     */
    private int inviteNum;
    /**
     * These are only the rows of one page. An empty list on page 1 makes RecordFragment hide the
     * list and show its invite prompt.
     */
    private List<RecordItem> list;

    public int getInviteNum() {
        return inviteNum;
    }

    public List<RecordItem> getList() {
        return list;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setList(List<RecordItem> list) {
        this.list = list;
    }

    /**
     * One invited user. Its fields are plain strings that RecordAdapter shows exactly as received.
     */
    public static class RecordItem implements Serializable {

        /**
         * 邀请时间
         */
        private String createTime;
        /**
         * 手机号
         */
        private String telphone;
        /**
         * 被邀请人
         */
        private String userName;

        public String getCreateTime() {
            return createTime;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
