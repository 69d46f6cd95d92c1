package tools;

import android.app.Activity;

/** Locating once, as PermissionHelper does. */
public class LocationHelper extends PermissionHelper {
    public LocationHelper(Activity activity) {
        super(activity);
    }
}
