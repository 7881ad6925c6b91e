/*
 * View binding for v_toggle_row, whose LinearLayout root holds a toggle button, a title and two
 * subtitles. bind looks up the four children in a fixed order: toggle, title, subtitle_first,
 * subtitle_second. It throws NullPointerException naming the first one missing. inflate inflates
 * the layout detached, adds it to the parent when asked, and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.valnoria.view.JpCenterVerticalTextView;

import app.R;

public final class ToggleRowBinding implements ViewBinding {

    @NonNull
    public final JpCenterVerticalTextView subtitleFirst;
    @NonNull
    public final JpCenterVerticalTextView subtitleSecond;
    @NonNull
    public final AppCompatToggleButton toggle;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout root;

    private ToggleRowBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatToggleButton toggle,
            @NonNull TextView title,
            @NonNull JpCenterVerticalTextView subtitleFirst,
            @NonNull JpCenterVerticalTextView subtitleSecond
    ) {
        this.root = root;
        this.toggle = toggle;
        this.title = title;
        this.subtitleFirst = subtitleFirst;
        this.subtitleSecond = subtitleSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View root) {
        // Holds the id currently being looked up, so the failure path can name it.
        int id;
        // Each nested check runs only if the previous view was found, and the block is left on the
        // first null. Example: with toggle and title present but subtitle_first absent, id is
        // R.id.subtitle_first and subtitle_second is never looked up.
        missingId: {
            id = R.id.toggle;
            AppCompatToggleButton toggle = ViewBindings.findChildViewById(root, id);
            if (toggle != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    id = R.id.subtitle_first;
                    JpCenterVerticalTextView subtitleFirst = ViewBindings.findChildViewById(root, id);
                    if (subtitleFirst != null) {
                        id = R.id.subtitle_second;
                        JpCenterVerticalTextView subtitleSecond = ViewBindings.findChildViewById(root, id);
                        if (subtitleSecond != null) {
                            // The cast requires the root to be a LinearLayout; any other root type
                            // throws ClassCastException.
                            return new ToggleRowBinding((LinearLayout) root, toggle, title, subtitleFirst,
                                    subtitleSecond);
                        }
                    }
                }
            }
            break missingId;
        }

        // getResourceName turns the failing id into its full resource name for the message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it yet.
        View root = inflater.inflate(R.layout.v_toggle_row, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
