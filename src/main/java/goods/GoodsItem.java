/*
 * Goods entry with title, links, cover, two price strings, a source code, a view count and the
 * adapter layout type. All fields are read-only after parsing.
 */
package goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** Goods entry; itemType 1 = row, 2 = grid cell. */
public class GoodsItem implements MultiItemEntity, Serializable {
    private String goodsId;
    private String goodsTitle;
    private String goodsUrl;
    private String coverUrl;
    /**
     * Both prices are strings, so they are shown as delivered and no arithmetic is done here.
     */
    private String goodsPrice;
    private String price;
    private int goosdSource;
    private int viewNum;
    private int itemType;

    public String getGoodsId() { return goodsId; }
    public String getGoodsTitle() { return goodsTitle; }
    public String getGoodsUrl() { return goodsUrl; }
    public String getCoverUrl() { return coverUrl; }
    public String getGoodsPrice() { return goodsPrice; }
    public String getPrice() { return price; }
    public int getGoosdSource() { return goosdSource; }
    public int getViewNum() { return viewNum; }
    /**
     * The adapter library reads this through MultiItemEntity to choose the row or grid layout.
     */
    public int getItemType() { return itemType; }
}
