/*
 * Wraps a layout whose root is a FrameLayout in a view binding: inflate creates the view, adds it
 * to the parent only on request and hands it to bind, which casts the root once and stores it
 * under both fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The layout root is itself the rowParent, so getRoot and rowParent refer to the same FrameLayout.
 */
public final class FrameContainerBinding3 implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rowParent;

    private FrameContainerBinding3(@NonNull FrameLayout rootView, @NonNull FrameLayout rowParent) {
        this.rootView = rootView;
        this.rowParent = rowParent;
    }

    @NonNull
    public static FrameContainerBinding3 bind(@NonNull View rootView) {
        // A null root would pass the cast below unchanged and yield a binding holding nulls, so it
        // is rejected here; a root that is not a FrameLayout fails the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout rowParent = (FrameLayout) rootView;

        return new FrameContainerBinding3((FrameLayout) rootView, rowParent);
    }

    @NonNull
    public static FrameContainerBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout params while the view is added
        // only by the explicit addView when attachToParent is true.
        View root = inflater.inflate(2131493130, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
