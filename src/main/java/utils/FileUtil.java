package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.veldazo.library.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * The app's working folders (under its own external files folder, or its files folder when
 * there is none) and file helpers for picked media and downloads.
 */
public final class FileUtil {
    private FileUtil() {
    }

    static String dir(String name) {
        Context context = BaseApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** Downloaded music, named by music id. */
    public static String getDownloadDir() {
        return dir("download");
    }

    /** Pictures saved from video frames. */
    public static String getSaveDir() {
        return dir("save");
    }

    public static String getSaveDirectory() {
        return getSaveDir();
    }

    public static String getCacheDir() {
        return dir("cache");
    }

    public static String getCacheDirectory() {
        return getCacheDir();
    }

    public static String getCoverDir() {
        return dir("cover");
    }

    /** Intermediate recording files; cleared after publishing. */
    public static String getTempDir() {
        return dir("temp");
    }

    /**
     * Deletes a file or a folder with everything in it. With keepRoot a folder itself stays and
     * only its content goes.
     */
    public static void deleteFile(String path, boolean keepRoot) {
        delete(new File(path), keepRoot);
    }

    private static void delete(File file, boolean keepRoot) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, false);
            }
        }
        if (!keepRoot) {
            file.delete();
        }
    }

    /**
     * The file path of a picked item: a file uri or plain path as is; a content uri through the
     * media store, or copied into the cache folder when the store gives no path.
     */
    public static String getPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if (!"content".equals(scheme)) {
            return uri.toString();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
        }
        File copy = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, copy);
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /** Writes a downloaded track as <download dir>/<name>.mp3; returns its path, or null. */
    public static String saveFile(ResponseBody body, String name) {
        File file = new File(getDownloadDir(), name + ".mp3");
        File part = new File(getDownloadDir(), name + ".part");
        try (InputStream in = body.byteStream()) {
            copy(in, part);
        } catch (IOException e) {
            part.delete();
            return null;
        }
        return part.renameTo(file) ? file.getPath() : null;
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
