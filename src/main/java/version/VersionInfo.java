/*
 * A serializable, getter-only record of a version: a code, text, an address and a flag. Nothing
 * here sets its fields.
 */
package version;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private int versionCode;
    private String androidInfo;
    private String url;
    private boolean isWebDownload;

    public int getVersionCode() { return versionCode; }
    public String getAndroidInfo() { return androidInfo; }
    public String getUrl() { return url; }
    public boolean getIsWebDownload() { return isWebDownload; }
}
