/*
 * Wraps an inflated or existing view whose root is a LinearLayout and exposes only that root;
 * there are no child views to look up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SimpleLayoutBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SimpleLayoutBinding2(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SimpleLayoutBinding2 bind(@NonNull View rootView) {
        // Fails early with the parameter name. A root that is not a LinearLayout fails later, at
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SimpleLayoutBinding2((LinearLayout) rootView);
    }

    @NonNull
    public static SimpleLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the view is added to parent only when attachToParent
        // is true.
        View root = inflater.inflate(2131493197, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
