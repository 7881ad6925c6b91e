/*
 * Wraps the choice row layout in a view binding. inflate builds the view tree and hands it to
 * bind, which looks up both text views by id and fails at once if either is absent, so a returned
 * instance always holds non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding for one choice row: a title and a subtitle.
 */
public final class ChoiceItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    private ChoiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText1,
            @NonNull TextView tvText2) {
        this.rootView = rootView;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the view by hand lets the parent's layout params
        // apply while still returning the row itself. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.choice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceItemBinding bind(@NonNull View rootView) {
        TextView tvText1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_text1);
        TextView tvText2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_text2);
        // When both views are missing, tv_text1 is the one reported, because it is tested first.
        if (tvText1 == null || tvText2 == null) {
            int id = tvText1 == null ? R.id.tv_text1 : R.id.tv_text2;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
        return new ChoiceItemBinding((LinearLayout) rootView, tvText1, tvText2);
    }
}
