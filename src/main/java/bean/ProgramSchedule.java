/*
 * TV channel data with its logo, its Android stream address, begin and end times, a play status
 * number and a nested list of ProgramItem entries, each giving one program's name with its start
 * and end time.
 */
package bean;

import java.io.Serializable;
import java.util.List;

/** TV channel with its playing status and its program list. */
public class ProgramSchedule implements Serializable {
    private String tvId;
    private String name;
    private String remark;
    private String logoUrl;
    private String androidUrl;
    /**
     * Times are kept as the strings received; nothing here parses them.
     */
    private String beginTime;
    private String endTime;
    private int playStatus;
    private List<ProgramItem> programList;

    public String getTvId() { return tvId; }
    public String getName() { return name; }
    public String getRemark() { return remark; }
    public String getLogoUrl() { return logoUrl; }
    public String getAndroidUrl() { return androidUrl; }
    public String getBeginTime() { return beginTime; }
    public String getEndTime() { return endTime; }
    public int getPlayStatus() { return playStatus; }
    public List<ProgramItem> getProgramList() { return programList; }

    /**
     * Serializable like its outer class, so a ProgramSchedule that holds a list of these can be
     * serialized whole.
     */
    public static class ProgramItem implements Serializable {
        private String programName;
        private String startTime;
        private String endTime;

        public String getProgramName() { return programName; }
        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
    }
}
