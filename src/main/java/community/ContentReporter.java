package community;

import java.io.Serializable;

/** A reporter of the community section, as listed by the server. */
public class ContentReporter implements Serializable {
    private String personId;
    private String userName;
    private String headPath;
    private String field;

    public String getPersonId() {
        return personId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    /** The reporter's beat, shown under the name. */
    public String getField() {
        return field;
    }
}
