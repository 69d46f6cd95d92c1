/*
 * Builds the path of the clip folder and creates the folder when it is absent.
 */
package config;

import android.content.Context;

import com.veldazo.library.base.BaseApplication;

import java.io.File;

public final class StoragePath {
    private StoragePath() {
    }

    /** Folder for finished clips (kept after publishing), ending with a separator. */
    public static String getVideoDir() {
        Context context = BaseApplication.getInstance();
        // This is null when external storage is unavailable, and the next line then falls back to
        // the internal files folder.
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }
}
