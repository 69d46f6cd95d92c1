package shortvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.veldazo.library.base.BaseApplication;

/**
 * Short toasts; the Activity forms may be called from any thread.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Activity activity, String msg) {
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    public static void show(String msg) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }

    /** A failure code reported by the short video SDK. */
    public static void showError(Activity activity, int errorCode) {
        show(activity, "操作失败，错误码：" + errorCode);
    }

    public static void showErrorCode(Activity activity, int errorCode) {
        showError(activity, errorCode);
    }
}
