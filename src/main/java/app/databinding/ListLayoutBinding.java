/*
 * View binding for a LinearLayout root with four required children: a RecyclerView, an included
 * search bar header, an included footer and a Toolbar. inflate creates the tree and calls bind,
 * which checks each child in turn, wraps the two included layouts with their own bind methods and
 * throws a NullPointerException naming the first missing id. A built instance therefore has every
 * field non-null.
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

public final class ListLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final FooterBinding footerBinding;
    public final SearchBarBinding headerBinding;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ListLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, SearchBarBinding headerBinding, FooterBinding footerBinding, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the layout's own root rather than parent; attachToParent
        // true with a null parent makes addView throw.
        View root = inflater.inflate(2131493302, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListLayoutBinding bind(View rootView) {
        // id of the next required view; reported if it is missing
        int id = 2131297182;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297182);
        if (recyclerView != null) {
            // Example: if the RecyclerView is found but the header is not, id now holds the
            // header's id and the exception names that resource.
            id = 2131297337;
            View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297337);
            if (headerView != null) {
                SearchBarBinding binding_headerBinding = SearchBarBinding.bind(headerView);
                id = 2131297813;
                View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297813);
                if (footerView != null) {
                    FooterBinding footerBinding2 = FooterBinding.bind(footerView);
                    id = 2131298123;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298123);
                    if (toolbar != null) {
                        // rootView must be a LinearLayout or this cast throws ClassCastException.
                        return new ListLayoutBinding((LinearLayout) rootView, recyclerView, binding_headerBinding, footerBinding2, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
