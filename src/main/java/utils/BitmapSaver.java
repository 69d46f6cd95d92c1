package utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import log.Logger;

public final class BitmapSaver {
    private BitmapSaver() {
    }

    /** Writes the bitmap as PNG, creating the parent folder. A failure is only logged. */
    public static void save(File file, Bitmap bitmap) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.log("BitmapSaver", e.getMessage());
        }
    }
}
