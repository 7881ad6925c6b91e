/*
 * View binding for a layout whose root view is itself a JpCenterVerticalTextView, so getRoot and
 * textView return the same object. inflate builds the view without attaching it, adds it to the
 * parent only on request, then hands it to bind, which only null-checks and casts that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class CenterVerticalTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final JpCenterVerticalTextView rootView;

    @NonNull
    public final JpCenterVerticalTextView textView;

    private CenterVerticalTextBinding(@NonNull JpCenterVerticalTextView rootView, @NonNull JpCenterVerticalTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public JpCenterVerticalTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterVerticalTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493204, parent, false);
        if (attachToParent) {
            // The view was inflated with attach set to false and is added here instead, so inflate
            // still returns the inflated root rather than the parent. parent must be non-null
            // whenever attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterVerticalTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        JpCenterVerticalTextView textView = (JpCenterVerticalTextView) rootView;

        return new CenterVerticalTextBinding((JpCenterVerticalTextView) rootView, textView);
    }
}
