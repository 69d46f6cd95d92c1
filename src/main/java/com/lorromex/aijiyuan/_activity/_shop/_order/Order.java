/*
 * Holds one order record as loaded by OrderPresenter.loadOrders and displayed by OrderAdapter,
 * with order-level fields plus a nested OrderGoods that describes the item. Both classes are plain
 * Serializable beans with only getters and setters and no validation or defaults, so each field
 * stays null or zero until it is set. OrderAdapter reads the title, price, image URL and type from
 * the nested goods, but it takes the state from the order itself. OrderActivity sends the order's
 * own orderId and goodsId when it submits a write-off.
 */
package com.lorromex.aijiyuan._activity._shop._order;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    private String createTime;
    /**
     * Item details. OrderAdapter reads these for every row it binds: the title, price, image and
     * type.
     */
    private OrderGoods goods;
    /**
     * This order-level id is what OrderActivity sends with a write-off. The goods' own goodsId
     * field is not the one used.
     */
    private String goodsId;
    private int goodsNum;
    private int goodsPrice;
    private int goodsType;
    /**
     * Sent as text through String.valueOf in the write-off request. For example, 1024L becomes
     * "1024".
     */
    private long orderId;
    /**
     * Drives the status label in OrderAdapter. Values 1 and 2 pick the two status texts, and 3
     * marks the write-off button as used and disabled, but only when the goods type is 2. Any
     * other value leaves the row views untouched.
     */
    private int state;


    public String getCreateTime() {
        return createTime;
    }

    public OrderGoods getGoods() {
        return goods;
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


    public int getGoodsType() {
        return goodsType;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoods(OrderGoods goods) {
        this.goods = goods;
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

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }


    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Item details nested in each order. Several fields are declared Object, so their getters
     * return values with no fixed type, and a caller has to check the runtime type before using
     * one.
     */
    public static class OrderGoods implements Serializable {

        private Object beginTime;
        private Object content;
        private Object convertNum;
        private Object endTime;
        private String goodsId;
        private Object goodsNum;
        /**
         * Shown by OrderAdapter with a points suffix appended.
         */
        private int goodsPrice;
        private String goodsTitle;
        private List<String> imgList;
        /**
         * The single image that OrderAdapter loads into each row's picture.
         */
        private String imgUrl;
        private Object personId;
        private Object remaindNum;
        private String sponsorName;
        /**
         * Separate from Order.state. OrderAdapter builds its row label from the order's state, not
         * from this field.
         */
        private int state;
        /**
         * Selects how OrderAdapter lays out the row: 1 hides the write-off button and 2 shows it.
         * Any other value leaves the button and label as the recycled view last had them.
         */
        private int type;

        public Object getBeginTime() {
            return beginTime;
        }

        public Object getContent() {
            return content;
        }

        public Object getConvertNum() {
            return convertNum;
        }

        public Object getEndTime() {
            return endTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public Object getGoodsNum() {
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

        public Object getPersonId() {
            return personId;
        }

        public Object getRemaindNum() {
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

        public void setBeginTime(Object beginTime) {
            this.beginTime = beginTime;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setConvertNum(Object convertNum) {
            this.convertNum = convertNum;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(Object goodsNum) {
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

        public void setPersonId(Object personId) {
            this.personId = personId;
        }

        public void setRemaindNum(Object remaindNum) {
            this.remaindNum = remaindNum;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
