/*
 * Data for one list entry, filled in from outside since only isAttention has a setter, and read
 * through getters by the adapters; it also serves as a banner item, with its cover as the image,
 * articleTitle as the title and an empty mark.
 */
package article;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldazo.library.widget.WBanner;
import java.io.Serializable;
import java.util.List;
import model.AtlasInfo;
import user.RankUser;

/**
 * A list entry: news article, atlas, goods, special area or user recommendation. itemType picks
 * the NewsAdapter layout.
 */
public class Article implements MultiItemEntity, Serializable, WBanner.BannerData {
    private String articleId;
    private String articleTitle;
    private String title;
    private String cover;
    private String content;
    private String createTime;
    private String publishName;
    private String summary;
    private String moduleId;
    private String goodsPrice;
    private String price;
    private String topCover;
    private String userId;
    private List<String> covers;
    /**
     * Entries of this same type nested inside this one, so one entry can carry its own list of
     * articles.
     */
    private List<Article> zoneArticleList;
    private List<AtlasInfo.Photo> photo;
    private List<RankUser> recommendList;
    /**
     * Returned unchanged by getItemType, the MultiItemEntity hook the adapter reads to choose a
     * layout.
     */
    private int itemType;
    /**
     * Raw state as delivered; getState never returns it but maps it to a drawable id, so 1 gives 0
     * (no image) and any other value than 0 or 1, such as 2 or -1, gives the cross.
     */
    private int state;
    private int isAttention;
    private int joinNum;
    private int type;
    private int isCollection;
    private int isComment;
    private int origin;
    private int playNum;

    public String getArticleId() { return articleId; }
    public String getArticleTitle() { return articleTitle; }
    public String getTitle() { return title; }
    public String getCover() { return cover; }
    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
    public String getPublishName() { return publishName; }
    public String getSummary() { return summary; }
    public String getModuleId() { return moduleId; }
    public String getGoodsPrice() { return goodsPrice; }
    public String getPrice() { return price; }
    public String getTopCover() { return topCover; }
    public String getUserId() { return userId; }
    public List<String> getCovers() { return covers; }
    public List<Article> getZoneArticleList() { return zoneArticleList; }
    public List<AtlasInfo.Photo> getPhoto() { return photo; }
    public List<RankUser> getRecommendList() { return recommendList; }
    public int getItemType() { return itemType; }
    /** The review mark NewsAdapter shows in iv_status: none once passed (1), wait while pending (0), a cross when refused. */
    public int getState() { return state == 1 ? 0 : state == 0 ? com.lorromex.hangkonggang.R.drawable.answer_wait : com.lorromex.hangkonggang.R.drawable.answer_fork; }
    public int getIsAttention() { return isAttention; }
    public int getJoinNum() { return joinNum; }
    public int getType() { return type; }
    public int getIsCollection() { return isCollection; }
    public int getIsComment() { return isComment; }
    public int getOrigin() { return origin; }
    public int getPlayNum() { return playNum; }
    /**
     * The only setter: isAttention can be changed in place after the entry is built, while every
     * other field keeps its loaded value.
     */
    public void setIsAttention(int isAttention) { this.isAttention = isAttention; }

    @Override
    public String getBannerImg() { return cover; }

    @Override
    public String getBannerMark() { return ""; }

    @Override
    public String getBannerTitle() { return articleTitle; }
}
