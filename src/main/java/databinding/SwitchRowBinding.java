/*
 * Inflates one switch row and exposes its switch. inflate always inflates without attaching, then
 * attaches by hand when asked, and looks the switch up once before returning the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.valnoria.R;

/** Binding of sales_disassemble_switch_row, a row of the sales split threshold detail: its switchView view. */
public final class SwitchRowBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final androidx.appcompat.widget.SwitchCompat switchView;

    private SwitchRowBinding(@NonNull View rootView, @NonNull androidx.appcompat.widget.SwitchCompat switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent's layout params apply to the row while
        // deferring the attach to the step below.
        View root = inflater.inflate(R.layout.sales_disassemble_switch_row, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup searches the row just inflated, not the parent, so other rows already in
        // parent are never matched.
        return new SwitchRowBinding(root, root.findViewById(R.id.switchView));
    }
}
