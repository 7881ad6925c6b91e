/*
 * Wraps the splash layout's FrameLayout root: inflate creates the layout and can add it to a
 * parent, and bind checks the root for null and wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.valnoria.R;

/**
 * Plain view binding of the splash layout, which holds only its FrameLayout root.
 */
public final class SplashBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    private SplashBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so passing attachToParent as true needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given root is not a FrameLayout.
        return new SplashBinding((FrameLayout) rootView);
    }
}
