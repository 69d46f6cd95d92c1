/*
 * Serializable model of a points total paired with a list of goods, with plain getters and
 * setters. Each ShopGoods entry repeats most of the fields of ShopData.HotGoods and adds a content
 * string, a person id and a state. It has no resourcesList. The two goods classes share no common
 * type, so a field added to or renamed in one does not carry over to the other.
 */
package com.lorromex.aijiyuan._activity._shop;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsList implements Serializable {

    /**
     * Holds the same kind of total as ShopData's integralNum, in a separate object.
     */
    private int integralNum;
    /**
     * Left null until setGoodsList is called, so callers must check it before iterating.
     */
    private List<ShopGoods> goodsList;

    public List<ShopGoods> getGoodsList() {
        return goodsList;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setGoodsList(List<ShopGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    /**
     * A separate class from ShopData.HotGoods even though the field names overlap, so the two
     * cannot be used in each other's place.
     */
    public static class ShopGoods implements Serializable {

        private String beginTime;
        /**
         * A text field with no counterpart in HotGoods.
         */
        private String content;
        /**
         * The int fields of this class read as 0 until their setters run.
         */
        private int convertNum;
        private String endTime;
        private String goodsId;
        private int goodsNum;
        private int goodsPrice;
        private String goodsTitle;
        private String imgUrl;
        private int maxCovert;
        private int maxNum;
        /**
         * Typed as Object, so a caller has to check or cast the runtime type before using it as
         * any specific type.
         */
        private Object personId;
        private int remaindNum;
        private String sponsorName;
        /**
         * A plain int with no meaning given by the code shown here.
         */
        private int state;
        private int type;
        /**
         * Left null until setImgList is called.
         */
        private List<String> imgList;

        public String getBeginTime() {
            return beginTime;
        }

        public String getContent() {
            return content;
        }

        public int getConvertNum() {
            return convertNum;
        }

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

        /**
         * Returns whatever object was stored, with no conversion.
         */
        public Object getPersonId() {
            return personId;
        }

        public int getRemaindNum() {
            return remaindNum;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setContent(String content) {
            this.content = content;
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
         * Accepts any object, including null, with no check.
         */
        public void setPersonId(Object personId) {
            this.personId = personId;
        }

        public void setRemaindNum(int remaindNum) {
            this.remaindNum = remaindNum;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        /**
         * Stores the value as given; no range is enforced.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
