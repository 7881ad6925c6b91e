/*
 * Holds typed references to the views of the diff_column layout, so callers avoid repeated
 * lookups. An instance comes from inflate, which creates the layout, or from bind, which wraps a
 * root that is already inflated; both end in the private constructor.
 */
package jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.valnoria.R;

/**
 * View binding of diff_column: the vs-goal column of a QSC row (a mark, the difference value, or a
 * text shown alone).
 */
public final class DiffColumnBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView neutralMark;

    @NonNull
    public final View positiveMark;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView textOnly;

    private DiffColumnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView neutralMark, @NonNull View positiveMark, @NonNull TextView valueText,
            @NonNull TextView textOnly) {
        this.rootView = rootView;
        this.container = container;
        this.neutralMark = neutralMark;
        this.positiveMark = positiveMark;
        this.valueText = valueText;
        this.textOnly = textOnly;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiffColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the call returns the layout root rather than
        // the parent, which bind needs to cast and search.
        View root = inflater.inflate(R.layout.diff_column, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiffColumnBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; the child ids are
        // looked up without a check, so bind expects a view built from diff_column.
        return new DiffColumnBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.diff_container),
                rootView.findViewById(R.id.diff_neutral_mark),
                rootView.findViewById(R.id.diff_positive_mark),
                rootView.findViewById(R.id.diff_value_text),
                rootView.findViewById(R.id.diff_text_only));
    }
}
