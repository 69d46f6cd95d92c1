package seatbean;

import java.io.Serializable;

public class SeatBean implements Serializable {
    private String seatName;
    private String coverUrl;

    public String getSeatName() { return seatName; }
    public String getCoverUrl() { return coverUrl; }
}
