/*
 * Inflates store_summary_setting_menu and resolves its two TextViews by id into an immutable
 * ViewBinding. Both inflate overloads go through bind. bind either returns a complete binding or
 * throws with the first id it could not find, so a returned instance never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding of store_summary_setting_menu, the all-store summary settings sheet: transpose and
 * item-customize entries.
 */
public final class StoreSummarySettingMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView transposeTable;

    @NonNull
    public final TextView itemCustomize;

    private StoreSummarySettingMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView transposeTable, @NonNull TextView itemCustomize) {
        this.rootView = rootView;
        this.transposeTable = transposeTable;
        this.itemCustomize = itemCustomize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreSummarySettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-generated layout params and the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreSummarySettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_summary_setting_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreSummarySettingMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed.
        // With transposeTable present and itemCustomize absent, id is R.id.itemCustomize and the
        // message ends with its resource name, such as ":id/itemCustomize".
        missingId: {
            id = R.id.transposeTable;
            TextView transposeTable = ViewBindings.findChildViewById(rootView, id);
            if (transposeTable == null) {
                break missingId;
            }
            id = R.id.itemCustomize;
            TextView itemCustomize = ViewBindings.findChildViewById(rootView, id);
            if (itemCustomize == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a layout with any other root type throws
            // ClassCastException here.
            return new StoreSummarySettingMenuBinding((LinearLayout) rootView, transposeTable, itemCustomize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
