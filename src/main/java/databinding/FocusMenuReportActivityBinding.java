/*
 * Holds the views of the focus menu report layout so callers reach them through fields instead of
 * repeated lookups. inflate builds the view tree with no parent and passes it to bind, which runs
 * every lookup once in the constructor. getRoot returns that tree for the caller to set as
 * content. The lifecycle owner is only stored and handed back here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import jp.valnoria.R;

/** Views of activity_focus_menu_report: the toolbar, its menu-setting action and the page container. */
public final class FocusMenuReportActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final View setting;
    @Nullable private LifecycleOwner lifecycleOwner;

    private FocusMenuReportActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the id is not in the tree, so these @NonNull fields hold
        // only when bind gets a view of this layout.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.setting = rootView.findViewById(R.id.setting);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static FocusMenuReportActivityBinding bind(@NonNull View view) {
        return new FocusMenuReportActivityBinding(view);
    }

    @NonNull
    public static FocusMenuReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false leaves the root unattached; the caller must add it to a
        // window or container itself.
        return bind(inflater.inflate(R.layout.activity_focus_menu_report, null, false));
    }
}
