/*
 * Static helpers that fetch a ColorStateList through ContextCompat and a Drawable through
 * AppCompat's ResourceManagerInternal, a library-restricted API for which the RestrictedAPI lint
 * check is suppressed.
 */
package resource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class ResourceHelper {
  public static ColorStateList getColorStateList(Context context, int colorRes) {
    return ContextCompat.getColorStateList(context, colorRes);
  }

  public static Drawable getDrawable(Context context, int resId) {
    // ResourceManagerInternal.get() returns AppCompat's shared instance.
    return ResourceManagerInternal.get().getDrawable(context, resId);
  }

}
