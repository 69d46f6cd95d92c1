/*
 * Serializable model of the convenience page: a list of banner entries and a list of titled
 * groups, each group holding goods items. getCoverJump and getGroup return a new empty list when
 * the field is null, so callers can check the size and iterate without a null check. getCover and
 * the group's getList return the field as it is, which may be null. Integer flags are exposed as
 * booleans by comparing them with 1.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import com.veldazo.library.widget.WBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConvenientData implements Serializable {

    private List<String> cover;
    private List<ConvenientData.BannerItem> coverJump;
    private List<ConvenientGroup> group;

    public List<String> getCover() {
        return cover;
    }

    public List<ConvenientData.BannerItem> getCoverJump() {
        // The empty list is created on each call and never stored, so adding to it does not change
        // this object.
        return coverJump == null ? new ArrayList<>() : coverJump;
    }

    public List<ConvenientGroup> getGroup() {
        return group == null ? new ArrayList<>() : group;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public void setCoverJump(List<ConvenientData.BannerItem> coverJump) {
        this.coverJump = coverJump;
    }

    public void setGroup(List<ConvenientGroup> group) {
        this.group = group;
    }

    /**
     * Feeds the banner widget through WBanner.BannerData: bannerUrl serves as the image, and the
     * mark and title are always empty strings. The fragment's banner click handler reads linkUrl
     * and needLogin.
     */
    public static class BannerItem implements WBanner.BannerData, Serializable {

        private String bannerUrl;
        private String linkUrl;
        private int needLogin;
        /**
         * Starts at 1, so getSmrzState reports true unless some other value is set.
         */
        private int smrzState = 1;

        @Override
        public String getBannerImg() {
            return bannerUrl;
        }

        @Override
        public String getBannerMark() {
            return "";
        }

        @Override
        public String getBannerTitle() {
            return "";
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * True only when the stored value is exactly 1; 0, 2 or any other number gives false.
         */
        public boolean getNeedLogin() {
            return needLogin == 1;
        }

        public boolean getSmrzState() {
            return smrzState == 1;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNeedLogin(int needLogin) {
            this.needLogin = needLogin;
        }

        public void setSmrzState(int smrzState) {
            this.smrzState = smrzState;
        }
    }

    public static class ConvenientGroup implements Serializable{

        private List<GroupGoodsItem> list;
        private String title;

        public List<GroupGoodsItem> getList() {
            // Returns null when no list was set; the adapter passes this value straight to
            // setNewData.
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<GroupGoodsItem> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One cell of a group's grid. The child adapter shows img and title, and a tap on the cell
         * uses url, title and needLogin.
         */
        public static class GroupGoodsItem implements Serializable {

            private String img;
            private String title;
            private String url;
            private int needLogin;
            private int smrzState = 1;

            public String getImg() {
                return img;
            }

            public boolean getNeedLogin() {
                return needLogin == 1;
            }

            public boolean getSmrzState() {
                return smrzState == 1;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setNeedLogin(int needLogin) {
                this.needLogin = needLogin;
            }

            public void setSmrzState(int smrzState) {
                this.smrzState = smrzState;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
