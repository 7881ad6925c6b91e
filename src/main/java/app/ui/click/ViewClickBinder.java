package app.ui.click;

import android.view.View;

/**
 * Binding adapter for click listeners: bindings and screens set a view's listener through it, and a
 * null listener clears it.
 */
public final class ViewClickBinder {
    private ViewClickBinder() {
    }

    public static void bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
