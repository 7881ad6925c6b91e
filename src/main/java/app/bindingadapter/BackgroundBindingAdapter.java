package app.bindingadapter;

import android.view.View;

/**
 * Binding adapter the generated bindings call for a view's background colour.
 */
public final class BackgroundBindingAdapter {

    private BackgroundBindingAdapter() {
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
