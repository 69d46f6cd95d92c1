/*
 * Serializable read-only message that a multi-type list adapter can sort by getItemType, carrying
 * name, content, time, cover and video.
 */
package scenebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** Live scene message; itemType 1 text, 2 image, 3 video. */
public class SceneMessage implements MultiItemEntity, Serializable {
    private String name;
    private String content;
    private String createTime;
    private String cover;
    private String video;
    private int itemType;

    public String getName() { return name; }
    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
    public String getCover() { return cover; }
    public String getVideo() { return video; }
    /**
     * Returns the stored int unchanged, so a value outside 1 to 3 reaches the adapter as it is.
     */
    public int getItemType() { return itemType; }
}
