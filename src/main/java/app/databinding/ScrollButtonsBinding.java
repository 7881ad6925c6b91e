/*
 * View binding for a ScrollView layout with two buttons and a title. The inflate overloads create
 * the view, attach it only on request, and pass it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all three exist; otherwise it throws, naming the
 * first missing view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScrollButtonsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView title;

    private ScrollButtonsBinding(@NonNull ScrollView rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not generated and nothing is
        // attached; the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493331, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollButtonsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run firstButton, then secondButton, then title. If several views are
        // missing, only the first one reached is reported.
        missingId: {
            id = 2131296445;
            Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296460;
            Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131298190;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast requires a ScrollView, and another root type throws
            // ClassCastException.
            return new ScrollButtonsBinding((ScrollView) rootView, firstButton, secondButton,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
