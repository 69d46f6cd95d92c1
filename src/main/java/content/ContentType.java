/*
 * Read-only content category: an id, a name, a description, a cover image address and two counts,
 * all exposed through getters only.
 */
package content;

import java.io.Serializable;

public class ContentType implements Serializable {
    private String typeId;
    private String typeName;
    private String typeDesc;
    private String converUrl;
    private int infoNum;
    private int viewNum;

    public String getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
    public String getTypeDesc() { return typeDesc; }
    /**
     * Field and getter keep the name converUrl, and renaming the field changes the class's
     * serialized form.
     */
    public String getConverUrl() { return converUrl; }
    public int getInfoNum() { return infoNum; }
    public int getViewNum() { return viewNum; }
}
