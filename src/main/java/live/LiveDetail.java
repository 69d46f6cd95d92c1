/*
 * Live broadcast detail: a jump address, a remark, the main seat and a list of seats.
 */
package live;

import java.io.Serializable;
import java.util.List;
import seatbean.SeatBean;

public class LiveDetail implements Serializable {
    private String jumpUrl;
    private String remark;
    private LiveSeat mainSeat;
    private List<SeatBean> seatList;

    public String getJumpUrl() { return jumpUrl; }
    public String getRemark() { return remark; }
    public LiveSeat getMainSeat() { return mainSeat; }
    public List<SeatBean> getSeatList() { return seatList; }
}
