/*
 * Passes each load unchanged to ImageLoader.loadImage with the same url and view.
 */
package utils;

import android.widget.ImageView;

import util.ImageLoader;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static void loadImage(String url, ImageView view) {
        ImageLoader.loadImage(url, view);
    }
}
