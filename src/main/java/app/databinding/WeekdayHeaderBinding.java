/*
 * Inflates a weekday header made of a single TextView and exposes that view both as the root and
 * as text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a target-setting calendar weekday header cell (layout target_setting_weekday_header); the root is the label.
 */
public final class WeekdayHeaderBinding implements ViewBinding {
    private final View root;
    public final TextView text;

    private WeekdayHeaderBinding(View root) {
        this.root = root;
        // The root itself must be a TextView, or the cast throws ClassCastException.
        this.text = (TextView) root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WeekdayHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // Adding the view afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(jp.valnoria.R.layout.target_setting_weekday_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WeekdayHeaderBinding(root);
    }
}
