/*
 * One live seat: id, name, cover, an Android stream address and a playback address, all read-only
 * strings.
 */
package live;

import java.io.Serializable;

public class LiveSeat implements Serializable {
    private String liveId;
    private String seatName;
    private String coverUrl;
    private String androidUrl;
    private String playback;

    public String getLiveId() { return liveId; }
    public String getSeatName() { return seatName; }
    public String getCoverUrl() { return coverUrl; }
    public String getAndroidUrl() { return androidUrl; }
    public String getPlayback() { return playback; }
}
