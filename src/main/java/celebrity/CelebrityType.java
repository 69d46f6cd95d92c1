/*
 * A celebrity category: a string id and a display name, read-only.
 */
package celebrity;

import java.io.Serializable;

public class CelebrityType implements Serializable {
    private String typeId;
    private String typeName;

    public String getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
}
