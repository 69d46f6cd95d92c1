package seatbean;

/** One seat (camera position) of a live scene; tapping it posts it to switch the player to it. */
public class SeatBean extends live.LiveSeat {
}
