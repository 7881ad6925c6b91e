/*
 * Holds a LinearLayout root and its two text views, found by id under a root view that the caller
 * has already inflated. bind looks up each required child in turn. On the first one that is
 * missing, it throws a NullPointerException naming that view's resource, so any binding it returns
 * has both views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class DualTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final JpCenterVerticalTextView firstText;
    @NonNull
    public final JpCenterVerticalTextView secondText;
    private DualTextBinding(@NonNull LinearLayout rootView
            , @NonNull JpCenterVerticalTextView firstText
            , @NonNull JpCenterVerticalTextView secondText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root view is cast to LinearLayout. A root of any other type throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = 2131296440;
            JpCenterVerticalTextView firstText = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131298204;
            JpCenterVerticalTextView secondText = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new DualTextBinding((LinearLayout) rootView, firstText, secondText);
        }
        // Reached only through a break. id still holds the lookup that failed, so the message
        // names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
