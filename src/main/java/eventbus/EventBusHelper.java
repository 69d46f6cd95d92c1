package eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the same instance as EventBus.getDefault().
 */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
