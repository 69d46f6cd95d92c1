/*
 * request builds a new AMap client on every call and asks it for a single fix. The fix goes to
 * whichever listener is set when it arrives. checkPermissions is a separate static test: request
 * itself checks no permission, so callers test first.
 */
package tools;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import log.Logger;

/**
 * Locating once through AMap after the location permission was granted; the fix goes to the
 * listener, and the client is released after it.
 */
public class PermissionHelper {
    private final Activity activity;
    /**
     * Read when the fix arrives, not when request is called, so a listener set just after request
     * still receives it.
     */
    private AMapLocationListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only if every permission is granted, so an empty array gives true.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each call replaces the earlier listener. setCallback and setLocationListener only forward
     * here. With null, the fix is dropped but the client is still released.
     */
    public void setListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setCallback(AMapLocationListener listener) {
        setListener(listener);
    }

    public void setLocationListener(AMapLocationListener listener) {
        setListener(listener);
    }

    public void request() {
        AMapLocationClient client;
        // If the client cannot be created, the error is logged and the listener never hears from
        // this request.
        try {
            client = new AMapLocationClient(activity.getApplicationContext());
        } catch (Exception e) {
            Logger.log("PermissionHelper", "location client: " + e.getMessage());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once mode makes the client deliver a single fix, and the callback below then stops it.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            // Stopping and destroying the client inside its own callback, after the listener
            // returns, means each request frees the client it made.
            client.stopLocation();
            client.onDestroy();
        });
        client.startLocation();
    }

    /**
     * start and startLocation are other names for request. Each call creates another client.
     */
    public void start() {
        request();
    }

    public void startLocation() {
        request();
    }
}
