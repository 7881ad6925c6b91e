package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an included single-frame layout (error holder or list header): callers only show, hide or tag its root.
 */
public final class SingleFrameBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private SingleFrameBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleFrameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleFrameBinding(rootView);
    }
}
