/*
 * Serializable holder for a community content page: reporters, type tabs, the current type and
 * that type's items. Only the item list has a setter, so callers can replace it while the other
 * lists stay as received.
 */
package community;

import com.lorromex.aijiyuan._activity._community._content.CommunityContent;
import content.ContentType;
import java.io.Serializable;
import java.util.List;

public class ContentListBean implements Serializable {
    private List<ContentReporter> reporterList;
    private List<ContentType> typeList;
    private ContentType infoType;
    private List<CommunityContent> infoList;

    public List<ContentReporter> getReporterList() { return reporterList; }
    public List<ContentType> getTypeList() { return typeList; }
    public ContentType getInfoType() { return infoType; }
    public List<CommunityContent> getInfoList() { return infoList; }
    public void setInfoList(List<CommunityContent> infoList) { this.infoList = infoList; }
}
