/*
 * Wraps the choice sheet layout in a view binding. Every inflate overload ends in bind, which
 * resolves the close button and the choices container by id and throws if either is missing.
 * Callers can therefore add rows to llChoices and set the button's handler without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding for the choice sheet: a close button and the list the choice rows are added to.
 */
public final class ChoiceSheetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final LinearLayout llChoices;

    private ChoiceSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton button,
            @NonNull LinearLayout llChoices) {
        this.rootView = rootView;
        this.button = button;
        this.llChoices = llChoices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply without attaching the view twice;
        // when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.choice_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceSheetBinding bind(@NonNull View rootView) {
        ImageButton button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button);
        LinearLayout llChoices = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_choices);
        if (button == null || llChoices == null) {
            // If both views are missing, the button's id is named, since it is checked first.
            int id = button == null ? R.id.button : R.id.ll_choices;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting the root to LinearLayout throws ClassCastException for a root of any other type.
        return new ChoiceSheetBinding((LinearLayout) rootView, button, llChoices);
    }
}
