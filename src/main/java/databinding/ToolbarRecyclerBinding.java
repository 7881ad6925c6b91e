/*
 * Binds a toolbar over an Epoxy recycler list. Both inflate overloads funnel into bind after
 * inflating the same layout, and the constructor finds the toolbar and list once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.valnoria.R;

/** Views of toolbar_recycler: a toolbar over an Epoxy list. */
public final class ToolbarRecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final EpoxyRecyclerView recyclerView;

    private ToolbarRecyclerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // The list is an EpoxyRecyclerView, so the cast on assignment requires that view class
        // under this id.
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRecyclerBinding bind(@NonNull View view) {
        return new ToolbarRecyclerBinding(view);
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the inflated
        // root, so getRoot then yields the parent and the lookups search its whole subtree.
        return bind(inflater.inflate(R.layout.toolbar_recycler, parent, attachToParent));
    }
}
