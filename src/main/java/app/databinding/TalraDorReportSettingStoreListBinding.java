/*
 * Holds the root and the EpoxyRecyclerView of fragment_focus_menu_report_setting_store_list, plus
 * a settable LifecycleOwner. inflate creates the view tree and hands it to bind, which looks up
 * the list by id with no null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.valnoria.R;

/** Views of fragment_focus_menu_report_setting_store_list: the list of stores to set up. */
public final class TalraDorReportSettingStoreListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final EpoxyRecyclerView recyclerView;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    @Nullable private LifecycleOwner lifecycleOwner;

    private TalraDorReportSettingStoreListBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // If the layout lacks R.id.recyclerView, this field is null despite the annotation, and no
        // exception is raised.
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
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
    public static TalraDorReportSettingStoreListBinding bind(@NonNull View view) {
        return new TalraDorReportSettingStoreListBinding(view);
    }

    @NonNull
    public static TalraDorReportSettingStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_focus_menu_report_setting_store_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
