/*
 * Static helpers that start each Glide request through Glide.with(view), which ties the load to
 * the lifecycle of the view's host. Several public names are aliases that forward to load,
 * loadCover or displayResource. The rest add placeholders, circle crops or clearing, and
 * drawableToBitmap renders any Drawable into a Bitmap.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorromex.hangkonggang.R;

/**
 * Image loading through Glide into the given view.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(String url, ImageView view) {
        // into(view) replaces any earlier request aimed at the same view, so a late result from an
        // older load does not overwrite this one.
        Glide.with(view).load(url).into(view);
    }

    public static void load(Drawable drawable, ImageView view) {
        Glide.with(view).load(drawable).into(view);
    }

    /**
     * loadImage with two arguments, display and loadLocalImage add nothing to load.
     */
    public static void loadImage(String url, ImageView view) {
        load(url, view);
    }

    /**
     * An empty url shows the bundled drawable; otherwise the drawable stands in while loading and
     * on failure.
     */
    public static void loadImage(String url, int resId, ImageView view) {
        // A null or empty url goes straight to the resource, so no request is made for an empty
        // address.
        if (TextUtils.isEmpty(url)) {
            displayResource(resId, view);
        } else {
            Glide.with(view).load(url).placeholder(resId).error(resId).into(view);
        }
    }

    public static void loadCover(String url, ImageView view) {
        // centerCrop scales the image to fill the view and trims what overflows.
        Glide.with(view).load(url).centerCrop().into(view);
    }

    public static void loadPoster(String url, ImageView view) {
        loadCover(url, view);
    }

    public static void display(String url, ImageView view) {
        load(url, view);
    }

    /** A local file path or content uri, as the picture picker returns. */
    public static void loadLocalImage(String path, ImageView view) {
        load(path, view);
    }

    public static void loadAvatar(String url, ImageView view) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default).into(view);
    }

    public static void loadCircle(String url, ImageView view) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void displayResource(int resId, ImageView view) {
        Glide.with(view).load(resId).into(view);
    }

    /** Id 0 clears the view. */
    public static void loadResource(int resId, ImageView view) {
        // Zero is never a valid resource id, so it is taken as a request to empty the view.
        if (resId == 0) {
            // Clearing first cancels any pending request, so a late result cannot refill the view
            // after it was emptied.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
        } else {
            displayResource(resId, view);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap is returned that way without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain color, report -1, so each side is
        // raised to at least 1, giving a 1×1 bitmap.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the bitmap size makes the drawable fill the whole bitmap.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
