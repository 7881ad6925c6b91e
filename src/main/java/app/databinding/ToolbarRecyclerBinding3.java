/*
 * Gives typed access to a layout holding a recycler view, an included header and a toolbar.
 * inflate builds the view tree and bind looks up each required child once, wrapping the header in
 * its own binding. It keeps no dirty flags and does no rebinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarRecyclerBinding3 implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SingleFrameBinding headerLayout;

    public final Toolbar toolbar;

    private ToolbarRecyclerBinding3(LinearLayout linearLayout, RecyclerView recyclerView, SingleFrameBinding singleFrameBinding, Toolbar toolbar) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.headerLayout = singleFrameBinding;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarRecyclerBinding3 inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root receives no layout params from one.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ToolbarRecyclerBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params, then adds
        // the view by hand when attachToParent is set. viewGroup must be non-null in that case.
        View root = layoutInflater.inflate(2131493298, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ToolbarRecyclerBinding3 bind(View view) {
        // i holds the id of the lookup in progress, so when a lookup returns null the exception
        // names that view. The order recycler view, header, toolbar decides which missing view is
        // reported first.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.headerLayout;
            View headerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.headerLayout);
            if (headerView != null) {
                // The header gets its own binding, which looks up that layout's children in turn.
                SingleFrameBinding headerBinding = SingleFrameBinding.bind(headerView);
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root must be a LinearLayout, or this cast fails.
                    return new ToolbarRecyclerBinding3((LinearLayout) view, recyclerView, headerBinding, toolbar);
                }
                i = R.id.toolbar;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
