/*
 * Goods detail: title, main image, sponsor, a whole-number price, remaining and person counts, a
 * type code and extra image addresses.
 */
package goodsdetail;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {
    private String goodsTitle;
    private String imgUrl;
    private String sponsorName;
    /**
     * An int here, unlike the string prices of GoodsItem.
     */
    private int goodsPrice;
    private int remaindNum;
    private int personNum;
    private int type;
    private List<String> imgList;

    public String getGoodsTitle() { return goodsTitle; }
    public String getImgUrl() { return imgUrl; }
    public String getSponsorName() { return sponsorName; }
    public int getGoodsPrice() { return goodsPrice; }
    public int getRemaindNum() { return remaindNum; }
    public int getPersonNum() { return personNum; }
    public int getType() { return type; }
    public List<String> getImgList() { return imgList; }
}
