package bindingadapter;

import android.view.View;

/**
 * The app's binding adapters for status rows: hiding a view and greying out an unselected one.
 */
public final class StatusBindingAdapters {

    private StatusBindingAdapters() {
    }

    /** hidden=true takes the view out of the layout (GONE); false shows it. */
    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * unselected=true greys the view out (a disabled text view draws its text in the theme's
     * disabled colour); false shows it normally.
     */
    public static void setUnselected(View view, boolean unselected) {
        view.setEnabled(!unselected);
    }
}
