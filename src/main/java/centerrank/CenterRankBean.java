/*
 * Ranking rows: a team with its id, name and total, plus a nested VolunteerBean giving one
 * volunteer's name, head image and total; CenterTeamBean lists the latter.
 */
package centerrank;

import java.io.Serializable;

public class CenterRankBean implements Serializable {
    private String teamId;
    private String teamName;
    private int totalNum;

    public String getTeamId() { return teamId; }
    public String getTeamName() { return teamName; }
    public int getTotalNum() { return totalNum; }

    public static class VolunteerBean implements Serializable {
        private String volunteerName;
        private String headPath;
        private int totalNum;

        public String getVolunteerName() { return volunteerName; }
        public String getHeadPath() { return headPath; }
        public int getTotalNum() { return totalNum; }
    }
}
