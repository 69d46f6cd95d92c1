/*
 * Combines one team's info from CenterMineInfo with a list of that team's volunteers, both
 * read-only.
 */
package centerteam;

import centerrank.CenterRankBean;
import com.lorromex.aijiyuan._activity._center._mine.CenterMineInfo;
import java.io.Serializable;
import java.util.List;

public class CenterTeamBean implements Serializable {
    private CenterMineInfo.TeamInfo team;
    private List<CenterRankBean.VolunteerBean> list;

    public CenterMineInfo.TeamInfo getTeam() { return team; }
    public List<CenterRankBean.VolunteerBean> getList() { return list; }
}
