package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the included list header page of the segmented store screen: callers only read its root.
 */
public final class ListHeaderBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ListHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ListHeaderBinding((TextView) rootView);
    }
}
