package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a divider cell of the target-setting calendar (layout target_setting_divider_cell). Only the root is kept.
 */
public final class DividerRowBinding3 implements ViewBinding {
    private final View root;

    private DividerRowBinding3(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DividerRowBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(jp.valnoria.R.layout.target_setting_divider_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DividerRowBinding3(root);
    }
}
