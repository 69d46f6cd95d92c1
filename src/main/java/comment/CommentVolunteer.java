/*
 * Serializable record of one volunteer to be scored for an order: ids, name and avatar path have
 * getters only, and the score alone can be set.
 */
package comment;

import java.io.Serializable;

public class CommentVolunteer implements Serializable {
    private String orderId;
    private String volunteerId;
    private String volunteerName;
    private String headPath;
    private int score;

    public String getOrderId() { return orderId; }
    public String getVolunteerId() { return volunteerId; }
    public String getVolunteerName() { return volunteerName; }
    public String getHeadPath() { return headPath; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
}
