/*
 * Wraps a list item with an icon and two text views under a LinearLayout root. bind looks up each
 * child by id in a fixed order and stops at the first one that is missing. It then throws a
 * NullPointerException whose message names that view's resource, so a layout mismatch shows which
 * view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class TwoLabelItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final JpCenterVerticalTextView primaryText;

    @NonNull
    public final JpCenterVerticalTextView secondaryText;

    private TwoLabelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull JpCenterVerticalTextView primaryText,
            @NonNull JpCenterVerticalTextView secondaryText) {
        this.rootView = rootView;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static TwoLabelItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so breaking out of the block leaves id set to the view
        // that was not found. For example, if the icon is found but the primary text is not, the
        // message names the second id's resource.
        missingId: {
            id = 2131297525;
            ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297525);
            if (icon == null) {
                break missingId;
            }

            id = 2131298176;
            JpCenterVerticalTextView primaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298176);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131298192;
            JpCenterVerticalTextView secondaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298192);
            if (secondaryText == null) {
                break missingId;
            }

            // Reached only when all three children were found. A root that is not a LinearLayout
            // fails at this cast.
            return new TwoLabelItemBinding((LinearLayout) rootView, icon, primaryText, secondaryText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
