/*
 * Row model for the atlas editor list. The constructor fixes itemType, which chooses the row
 * layout, while the title, one photo path and its description, a tag id and position, and the
 * picked media list are set and read as the user edits.
 */
package bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.List;

/** One row of the atlas editor: 1 = title and photo picker, 2 = one photo with its description. */
public class AtlasContainerBean implements MultiItemEntity {
    private int itemType;
    /**
     * Starts as an empty string rather than null, so reading the title before it is set gives
     * empty text.
     */
    private String title = "";
    private String photoPath;
    private String photoDes;
    private int tagID;
    private int tagPosition;
    private List<LocalMedia> photoList;

    public int getItemType() { return itemType; }
    public String getTitle() { return title; }
    public String getPhotoPath() { return photoPath; }
    public String getPhotoDes() { return photoDes; }
    public int getTagID() { return tagID; }
    public int getTagPosition() { return tagPosition; }
    public List<LocalMedia> getPhotoList() { return photoList; }
    public void setTitle(String title) { this.title = title; }
    public void setPhotoPath(String photoPath) { this.photoPath = photoPath; }
    public void setPhotoDes(String photoDes) { this.photoDes = photoDes; }
    public void setTagID(int tagID) { this.tagID = tagID; }
    public void setTagPosition(int tagPosition) { this.tagPosition = tagPosition; }
    public void setPhotoList(List<LocalMedia> photoList) { this.photoList = photoList; }

    public AtlasContainerBean(int itemType) { this.itemType = itemType; }
}
