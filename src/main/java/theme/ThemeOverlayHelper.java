/*
 * Builds the context a Material component inflates with. wrapContext reads materialThemeOverlay
 * from the view's attributes or its default style. When that overlay is set and the context does
 * not already carry it, wrapContext wraps the context in a ContextThemeWrapper with the overlay.
 * It then applies any theme named on the view itself on top of the overlay. Otherwise it returns
 * the original context unchanged.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {

    private static final int[] overlayAttrs = {android.R.attr.theme, R.attr.theme};

    private static final int[] themeOverlayAttrs = {R.attr.materialThemeOverlay};

    private static int resolveThemeId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, overlayAttrs);
        int androidThemeId = a.getResourceId(0, 0);
        int appCompatThemeId = a.getResourceId(1, 0);
        a.recycle();

        // android:theme wins over the app-namespace theme attribute, and 0 means neither is set.
        return androidThemeId != 0 ? androidThemeId : appCompatThemeId;
    }

    private static int resolveOverlayId(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        int themeId = a.getResourceId(0, 0);
        a.recycle();

        return themeId;
    }

    public static Context wrapContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeOverlay = resolveOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // A context that already wraps this exact overlay is reused, so repeated calls do not
        // stack identical wrappers.
        boolean wrap =
                !(context instanceof ContextThemeWrapper)
                        || ((ContextThemeWrapper) context).getThemeResId() != themeOverlay;
        if (themeOverlay != 0 && wrap) {
            Context wrapped = new ContextThemeWrapper(context, themeOverlay);
            // The theme attributes are read through the original context
            int themeId = resolveThemeId(context, attrs);
            if (themeId != 0) {
                // With force set to true, values from the view's own theme replace those from the
                // overlay.
                wrapped.getTheme().applyStyle(themeId, true);
            }
            return wrapped;
        }
        return context;
    }
}
