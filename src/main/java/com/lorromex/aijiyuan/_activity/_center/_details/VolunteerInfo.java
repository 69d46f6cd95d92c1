/*
 * Describes one volunteer in a task's join list: avatar path, id and name. Both join-person
 * adapters use it.
 */
package com.lorromex.aijiyuan._activity._center._details;

import java.io.Serializable;

public class VolunteerInfo implements Serializable {

    private String headPath;

    private String volunteerId;

    private String volunteerName;

    /**
     * Has package-private access and no getter or setter, so it can be read or written only from
     * classes in this package. It starts out false.
     */
    boolean checked;

    public String getHeadPath() {
        return headPath;
    }

    public String getVolunteerId() {
        return volunteerId;
    }

    public String getVolunteerName() {
        return volunteerName;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setVolunteerId(String volunteerId) {
        this.volunteerId = volunteerId;
    }

    public void setVolunteerName(String volunteerName) {
        this.volunteerName = volunteerName;
    }
}
