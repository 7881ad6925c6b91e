package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout included in the daily labor cost screen's header: a banner text view
 * that the screen shows or hides and fills.
 */
public final class IncludedItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private IncludedItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedItemBinding((TextView) rootView);
    }
}
