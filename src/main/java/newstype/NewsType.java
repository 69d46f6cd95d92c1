/*
 * Serializable pair of a type id and a type name, both read-only.
 */
package newstype;

import java.io.Serializable;

public class NewsType implements Serializable {
    private String typeId;
    private String typeName;

    public String getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
}
