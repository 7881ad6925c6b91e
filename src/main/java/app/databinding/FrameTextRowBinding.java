/*
 * View binding for v_text_row, whose FrameLayout root holds a title TextView and a subtitle. bind
 * looks up each child by id in a fixed order and fails on the first one missing, naming its
 * resource. inflate inflates the layout detached, adds it to the parent if asked, and then binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.valnoria.view.JpCenterVerticalTextView;

import app.R;

public final class FrameTextRowBinding implements ViewBinding {

    @NonNull
    public final JpCenterVerticalTextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    private final FrameLayout root;

    private FrameTextRowBinding(
            @NonNull FrameLayout root,
            @NonNull TextView title,
            @NonNull JpCenterVerticalTextView subtitle
    ) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameTextRowBinding bind(@NonNull View root) {
        // Holds the id being looked up; it is read only after a failed lookup, to name the missing
        // view.
        int id;
        // The labeled block is left only when a lookup returns null. id then still holds the
        // failing id; for example, it holds subtitle when the title was found but the subtitle was
        // not.
        missingId: {
            id = R.id.text_row_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.subtitle;
                JpCenterVerticalTextView subtitle = ViewBindings.findChildViewById(root, id);
                if (subtitle != null) {
                    // The cast assumes root is the layout's FrameLayout; any other view type
                    // throws ClassCastException.
                    return new FrameTextRowBinding((FrameLayout) root, title, subtitle);
                }
            }
            break missingId;
        }

        // Turns the numeric id into its full resource name for the message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static FrameTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it yet.
        View root = inflater.inflate(R.layout.v_text_row, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing child throws even if the view was already
        // added.
        return bind(root);
    }

}
