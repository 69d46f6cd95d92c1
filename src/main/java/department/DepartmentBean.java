/*
 * Read-only department member: person id, field, avatar path and a satisfaction value.
 */
package department;

import java.io.Serializable;

public class DepartmentBean implements Serializable {
    private String personId;
    private String field;
    private String headPath;
    /**
     * Kept as text rather than a number, so callers show or parse it themselves.
     */
    private String satisfaction;

    public String getPersonId() { return personId; }
    public String getField() { return field; }
    public String getHeadPath() { return headPath; }
    public String getSatisfaction() { return satisfaction; }
}
