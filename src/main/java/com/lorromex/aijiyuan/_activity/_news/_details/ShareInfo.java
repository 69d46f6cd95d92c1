/*
 * Serializable holder for the summary, title and URL of shared content, with a plain getter and
 * setter for each field and no checks on the values; every field is null until set.
 */
package com.lorromex.aijiyuan._activity._news._details;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    /**
     * shareSummary : 描述
     * shareTitle :
     * shareUrl :
     */

    private String shareSummary;
    private String shareTitle;
    private String shareUrl;

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
