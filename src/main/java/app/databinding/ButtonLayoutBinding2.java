/*
 * View binding for a layout whose root is a LinearLayout holding one required Button. inflate
 * creates the view tree and hands it to bind, which finds the button by id and either wraps both
 * views or throws a NullPointerException naming the missing id, so every built instance has
 * non-null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding2 implements androidx.viewbinding.ViewBinding {
    public final Button button;
    private final LinearLayout rootView;

    private ButtonLayoutBinding2(LinearLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ButtonLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that inflate returns the layout's own root for bind, not
        // parent; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(2131493301, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonLayoutBinding2 bind(View rootView) {
        int id = 2131296468;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296468);
        if (button != null) {
            return new ButtonLayoutBinding2((LinearLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
