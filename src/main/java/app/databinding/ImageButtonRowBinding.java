/*
 * View binding for v_image_button_row, whose LinearLayout root holds an image button and a label.
 * bind checks the button first and the label second, and throws NullPointerException naming the
 * first id that is not found. inflate creates the view detached, adds it to the parent on request
 * and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.valnoria.view.JpCenterVerticalTextView;

import app.R;

public final class ImageButtonRowBinding implements ViewBinding {

    @NonNull
    public final ImageButton button;
    @NonNull
    public final JpCenterVerticalTextView label;
    @NonNull
    private final LinearLayout root;

    private ImageButtonRowBinding(
            @NonNull LinearLayout root,
            @NonNull ImageButton button,
            @NonNull JpCenterVerticalTextView label
    ) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageButtonRowBinding bind(@NonNull View root) {
        // Tracks the id currently being looked up, so the failure path can name it.
        int id;
        // The block is left only when a lookup returns null, with id still set to the failing
        // view. Example: with the button present and the label absent, id is R.id.label.
        missingId: {
            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.label;
                JpCenterVerticalTextView label = ViewBindings.findChildViewById(root, id);
                if (label != null) {
                    // The cast requires the root to be a LinearLayout; any other root type throws
                    // ClassCastException.
                    return new ImageButtonRowBinding((LinearLayout) root, button, label);
                }
            }
            break missingId;
        }

        // getResourceName gives the full name of the missing id for the exception message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but not attached, so that adding the view
        // stays under this method's control.
        View root = inflater.inflate(R.layout.v_image_button_row, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
