package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout included in the daily labor cost screen's header: the screen only
 * shows or hides its root.
 */
public final class IncludedItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private IncludedItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedItemBinding(rootView);
    }
}
