/*
 * A video category with a string id and a name, read-only.
 */
package bean;

import java.io.Serializable;

public class VideoType implements Serializable {
    private String typeId;
    private String typeName;

    public String getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
}
