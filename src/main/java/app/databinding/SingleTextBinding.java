/*
 * Binds a view by checking it and casting it, with no child lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a layout whose root view is a single TextView.
 */
public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
    private final TextView root;

    private SingleTextBinding(
        TextView root) {
        this.root = root;
    }

    public static SingleTextBinding bind(View rootView) {
        // Null is rejected with a NullPointerException naming the parameter; a root that is not a
        // TextView fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleTextBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }

}
