/*
 * One block of a merged news feed: an id, a name, a layout type for the multi-type list adapter,
 * and the articles it holds.
 */
package fuse;

import article.Article;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** Block of the merged news list; itemType picks the FuseNewsAdapter layout. */
public class FuseItem implements MultiItemEntity, Serializable {
    private String id;
    private String objectName;
    private int itemType;
    private List<Article> data;

    public String getId() { return id; }
    public String getObjectName() { return objectName; }
    /**
     * Implements the adapter library's MultiItemEntity hook for choosing a layout.
     */
    public int getItemType() { return itemType; }
    public List<Article> getData() { return data; }
}
