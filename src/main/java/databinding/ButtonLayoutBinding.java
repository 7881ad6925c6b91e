/*
 * Holds the view binding of the sales_disassemble_time_row layout: its root view and its btnTime
 * button. The constructor is private, so inflate is the only way to get one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.valnoria.R;

/** Binding of sales_disassemble_time_row, a row of the sales split threshold detail: its btnTime view. */
public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final android.widget.Button btnTime;

    private ButtonLayoutBinding(@NonNull View rootView, @NonNull android.widget.Button btnTime) {
        this.rootView = rootView;
        this.btnTime = btnTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so inflate returns the row itself,
        // not the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.sales_disassemble_time_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The button is looked up once here; callers then read btnTime.
        return new ButtonLayoutBinding(root, root.findViewById(R.id.btnTime));
    }
}
