/*
 * Invite reply: a list of plain strings and a list of volunteer entries.
 */
package invite;

import com.lorromex.aijiyuan._activity._center._details.VolunteerInfo;
import java.io.Serializable;
import java.util.List;

public class InviteListResult implements Serializable {
    private List<String> allInvite;
    private List<VolunteerInfo> list;

    public List<String> getAllInvite() { return allInvite; }
    public List<VolunteerInfo> getList() { return list; }
}
