/*
 * Serializable read-only page entry of id, name, url and an int pageClass that is not interpreted
 * here.
 */
package page;

import java.io.Serializable;

public class PageInfo implements Serializable {
    private String pageId;
    private String pageName;
    private String url;
    private int pageClass;

    public String getPageId() { return pageId; }
    public String getPageName() { return pageName; }
    public String getUrl() { return url; }
    public int getPageClass() { return pageClass; }
}
