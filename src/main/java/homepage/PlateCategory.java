/*
 * Category entry: a numeric system flag and its display name.
 */
package homepage;

import java.io.Serializable;

public class PlateCategory implements Serializable {
    private int sysFlag;
    private String sysName;

    public int getSysFlag() { return sysFlag; }
    public String getSysName() { return sysName; }
}
