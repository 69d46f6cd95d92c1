/*
 * Photo album entry for a multi-type list. It carries the id, title, author nickname, creation
 * time, cover addresses, the photos with their remarks, a layout type, comment and collection
 * counts, and the user's own collection flag. Setters exist for the id, covers, photos, counters
 * and flag; title, nickname, time and type keep their parsed values.
 */
package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class AtlasInfo implements MultiItemEntity, Serializable {
    private String photoId;
    private String title;
    private String nickName;
    private String createTime;
    private List<String> cover;
    private List<Photo> photo;
    private int itemType;
    private int commentNum;
    private int collectionNum;
    /**
     * An int flag rather than a boolean; this class does not define its values.
     */
    private int isCollection;

    public String getPhotoId() { return photoId; }
    public String getTitle() { return title; }
    public String getNickName() { return nickName; }
    public String getCreateTime() { return createTime; }
    public List<String> getCover() { return cover; }
    public List<Photo> getPhoto() { return photo; }
    /**
     * Returned to the list adapter through MultiItemEntity to pick the layout.
     */
    public int getItemType() { return itemType; }
    public int getCommentNum() { return commentNum; }
    public int getCollectionNum() { return collectionNum; }
    public int getIsCollection() { return isCollection; }
    public void setPhotoId(String photoId) { this.photoId = photoId; }
    public void setCover(List<String> cover) { this.cover = cover; }
    public void setPhoto(List<Photo> photo) { this.photo = photo; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
    public void setCollectionNum(int collectionNum) { this.collectionNum = collectionNum; }
    public void setIsCollection(int isCollection) { this.isCollection = isCollection; }

    /**
     * Must be Serializable too, or serializing an AtlasInfo that holds photos fails.
     */
    public static class Photo implements Serializable {
        private String fileUrl;
        private String remark;

        public String getFileUrl() { return fileUrl; }
        public String getRemark() { return remark; }
    }
}
