/*
 * Plain data holder for the user's center summary, with nested TaskInfo for a task in progress and
 * TeamInfo for the user's team, each field reached through a getter and setter pair. The whole
 * tree implements Serializable because CenterMineActivity.start passes it as an intent extra and
 * initData casts it back. Any new nested type held in a field must also be Serializable, or
 * writing the extra fails.
 */
package com.lorromex.aijiyuan._activity._center._mine;

import java.io.Serializable;

public class CenterMineInfo implements Serializable {

    /**
     * The string fields stay null when never set.
     */
    private String userName;
    private String headPath;
    private String teamName;
    /**
     * Shown as the service-count figure on the personal center screen; 0 when never set.
     */
    private int completeNum;
    /**
     * Shown as the score figure; also 0 when never set.
     */
    private int volunteerIntegral;
    private String message;
    /**
     * Nested task summary; null unless set.
     */
    private TaskInfo processing;
    /**
     * CenterMineActivity calls getTeam().getTeamId() without a null check, so this is expected to
     * be set whenever the object reaches that screen.
     */
    private TeamInfo team;

    public String getUserName() {
        return userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getVolunteerIntegral() {
        return volunteerIntegral;
    }

    public String getMessage() {
        return message;
    }

    public TaskInfo getProcessing() {
        return processing;
    }

    public TeamInfo getTeam() {
        return team;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public void setVolunteerIntegral(int volunteerIntegral) {
        this.volunteerIntegral = volunteerIntegral;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProcessing(TaskInfo processing) {
        this.processing = processing;
    }

    public void setTeam(TeamInfo team) {
        this.team = team;
    }

    /**
     * Must stay Serializable, because it is written out as part of CenterMineInfo. Distance is
     * held as int, coordinates as double.
     */
    public static class TaskInfo implements Serializable {

        private int distance;
        private double longitude;
        private double latitude;
        private String taskId;
        private String taskName;

        public int getDistance() {
            return distance;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }

    /**
     * Team summary; a null teamId is what hides the team entry and its line on the personal center
     * screen.
     */
    public static class TeamInfo implements Serializable {

        private String teamName;
        /**
         * Passed to CenterRankVolunteerActivity when the team entry is tapped.
         */
        private String teamId;
        private String teamDesc;
        private String teamLogo;
        private String teamLeader;
        private String teamAddress;
        /**
         * Member count, 0 when never set.
         */
        private int personNum;
        /**
         * Held as a String; nothing here parses it into a date.
         */
        private String createTime;

        public String getTeamName() {
            return teamName;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamDesc() {
            return teamDesc;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getTeamLeader() {
            return teamLeader;
        }

        public String getTeamAddress() {
            return teamAddress;
        }

        public int getPersonNum() {
            return personNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setTeamDesc(String teamDesc) {
            this.teamDesc = teamDesc;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public void setTeamLeader(String teamLeader) {
            this.teamLeader = teamLeader;
        }

        public void setTeamAddress(String teamAddress) {
            this.teamAddress = teamAddress;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
