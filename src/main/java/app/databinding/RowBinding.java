/*
 * Looks up a calendar day cell's date, amount and footer text views once by id under the given
 * root, so callers reach them through fields instead of searching again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.valnoria.R;

/** One day cell of the transfer calendar: date, amount and stop-status footer. */
public final class RowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvFooter;

    public RowBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvDate = rootView.findViewById(R.id.tv_date);
        this.tvAmount = rootView.findViewById(R.id.tv_amount);
        this.tvFooter = rootView.findViewById(R.id.tv_footer);
    }

    @NonNull
    public static RowBinding bind(@NonNull View rootView) {
        // Same as the public constructor; each call repeats all three lookups, so a holder keeps
        // the result rather than binding again on every update.
        return new RowBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
