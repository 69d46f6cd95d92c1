/*
 * Holds a single URL string.
 */
package link;

import java.io.Serializable;

public class LinkInfo implements Serializable {
    private String url;

    public String getUrl() { return url; }
}
