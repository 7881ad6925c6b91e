package adapters;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The app's binding adapters for view attributes that the androidx adapters leave to the
 * framework setter: android:alpha (bound to the enabled/disabled dimens) and android:backgroundTint.
 */
public final class ImageViewBinder {

    private ImageViewBinder() {
    }

    /** android:alpha, read from a dimen resource such as @dimen/enabled or @dimen/disabled. */
    public static void setDimension(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** android:backgroundTint. */
    public static void setTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
