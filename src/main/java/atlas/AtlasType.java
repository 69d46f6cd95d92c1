/*
 * A typed atlas category: a numeric id with its display name, read-only.
 */
package atlas;

import java.io.Serializable;

public class AtlasType implements Serializable {
    private int typeId;
    private String typeName;

    public int getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
}
