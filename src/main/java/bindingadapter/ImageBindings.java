package bindingadapter;

import android.view.View;

/**
 * The app's binding adapters for view backgrounds.
 */
public final class ImageBindings {

    private ImageBindings() {
    }

    /** android:background given as a drawable resource id. */
    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
