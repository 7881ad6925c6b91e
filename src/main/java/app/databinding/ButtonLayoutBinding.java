/*
 * Binds a layout whose root is a NestedScrollView to typed references for its button and linear
 * layout, with no data expressions and no rebinding. Both inflate overloads end in bind. bind
 * looks up each child by id and then either builds the binding or throws with the name of the
 * first id it could not find. A binding that is returned therefore has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ButtonLayoutBinding implements ViewBinding {

    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final android.widget.LinearLayout layout;

    private ButtonLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.Button button, @NonNull android.widget.LinearLayout layout) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the layout's own root, which bind needs,
        // while the parent still supplies layout params. Attaching is then done by hand on the
        // next lines.
        View root = inflater.inflate(2131493206, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        // Each failed lookup breaks out of this block, so one throw site serves both views, and
        // the layout lookup runs only after the button was found.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The root is cast without a check, so bind must be given the layout's
            // NestedScrollView root or this cast throws ClassCastException.
            return new ButtonLayoutBinding((NestedScrollView) rootView, button, layout);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
