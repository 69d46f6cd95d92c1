/*
 * One celebrity entry: a name, a cover image and the address the entry jumps to, all read-only.
 */
package bean;

import java.io.Serializable;

public class CelebrityItem implements Serializable {
    private String celebrityName;
    private String celebrityCover;
    private String jumpUrl;

    public String getCelebrityName() { return celebrityName; }
    public String getCelebrityCover() { return celebrityCover; }
    public String getJumpUrl() { return jumpUrl; }
}
