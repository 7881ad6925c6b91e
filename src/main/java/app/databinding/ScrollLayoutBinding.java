/*
 * Wraps an inflated NestedScrollView and its one required LinearLayout child. bind finds the child
 * and throws NullPointerException with the missing id's resource name if it is absent. inflate
 * builds the layout, adds it to the parent only when asked, and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollLayoutBinding implements androidx.viewbinding.ViewBinding {

    private final NestedScrollView rootView;
    public final LinearLayout contentLayout;

    private ScrollLayoutBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        this.rootView = nestedScrollView;
        this.contentLayout = linearLayout;
    }

    public static ScrollLayoutBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297587);
        if (linearLayout != null) {
            // The root view is cast to NestedScrollView without a check, so any other root type
            // throws ClassCastException.
            return new ScrollLayoutBinding((NestedScrollView) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297587)));
    }

    public static ScrollLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScrollLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        // The one-argument form passes a null parent and false, so the view is returned unattached
        // and without parent layout params.
        View inflate = layoutInflater.inflate(2131492893, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
