package d5;

/** Result of a payment, posted on the event bus. */
public class PayEvent {
    private final int code;

    public PayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
