/*
 * Serializable model of the shop payload: the user's points total, a list of banner slides and a
 * list of hot goods, each with plain getters and setters. ShopActivity uses the points total for
 * the header and passes it on with detail clicks. It uses the banner list for the image carousel
 * and the hot list for the grid rows.
 */
package com.lorromex.aijiyuan._activity._shop;

import java.io.Serializable;
import java.util.List;

public class ShopData implements Serializable {

    private String checkIn;
    /**
     * Shown in the header score and passed to GoodsDetailActivity with each goods id that is
     * opened from a banner or grid click.
     */
    private int integralNum;
    private String turntable;
    /**
     * setupBanner iterates this list, so it must be non-null when showShopData runs; its order
     * fixes which slide index maps to which entry.
     */
    private List<ShopBanner> bannerList;
    /**
     * Rows handed to the grid adapter through showListData.
     */
    private List<HotGoods> hot;

    public List<ShopBanner> getBannerList() {
        return bannerList;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public List<HotGoods> getHot() {
        return hot;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public String getTurntable() {
        return turntable;
    }

    public void setBannerList(List<ShopBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setHot(List<HotGoods> hot) {
        this.hot = hot;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public void setTurntable(String turntable) {
        this.turntable = turntable;
    }

    /**
     * One carousel slide; which of goodsId or bannerLink is used on a click depends on type.
     */
    public static class ShopBanner implements Serializable{

        private String bannerId;
        private String bannerLink;
        /**
         * Image URL placed in the carousel.
         */
        private String bannerUrl;
        /**
         * Read only when type is 1, to open goods detail.
         */
        private String goodsId;
        /**
         * The value 1 means a goods slide; every other value opens bannerLink in a web page.
         */
        private int type;

        public String getBannerId() {
            return bannerId;
        }

        public String getBannerLink() {
            return bannerLink;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getType() {
            return type;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public void setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One grid cell's data, rendered by ShopAdapter.
     */
    public static class HotGoods implements Serializable{

        private String beginTime;
        private String endTime;
        /**
         * Passed to GoodsDetailActivity when the cell is tapped.
         */
        private String goodsId;
        private int goodsNum;
        /**
         * Shown as an integer followed by a points suffix.
         */
        private int goodsPrice;
        private String goodsTitle;
        /**
         * Loaded into the cell's image view.
         */
        private String imgUrl;
        private int maxCovert;
        private int maxNum;
        /**
         * A value of zero or below puts the cell's convert button into its sold-out look.
         */
        private int remaindNum;
        private String sponsorName;
        private int type;
        private List<String> imgList;
        private List<String> resourcesList;

        public String getBeginTime() {
            return beginTime;
        }

        /**
         * Returns the field declared just below it; Java allows a field to appear after the
         * methods that use it, and the field is 0 until set.
         */
        public int getConvertNum() {
            return convertNum;
        }

        private int convertNum;

        public String getEndTime() {
            return endTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getMaxCovert() {
            return maxCovert;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public int getRemaindNum() {
            return remaindNum;
        }

        public List<String> getResourcesList() {
            return resourcesList;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public int getType() {
            return type;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setConvertNum(int convertNum) {
            this.convertNum = convertNum;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMaxCovert(int maxCovert) {
            this.maxCovert = maxCovert;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        /**
         * Both 0 and negative values count as sold out in ShopAdapter.
         */
        public void setRemaindNum(int remaindNum) {
            this.remaindNum = remaindNum;
        }

        public void setResourcesList(List<String> resourcesList) {
            this.resourcesList = resourcesList;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
