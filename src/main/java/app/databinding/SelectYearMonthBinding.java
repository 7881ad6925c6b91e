/*
 * Looks up the toolbar and the Epoxy list of months by id under the root once, when bind is
 * called, and keeps them with the root for the screen to use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.valnoria.R;

/** Views of activity_select_year_month: the toolbar over the list of months. */
public final class SelectYearMonthBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final EpoxyRecyclerView recyclerView;

    private SelectYearMonthBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectYearMonthBinding bind(@NonNull View view) {
        // Each call builds a new binding and repeats both lookups.
        return new SelectYearMonthBinding(view);
    }
}
