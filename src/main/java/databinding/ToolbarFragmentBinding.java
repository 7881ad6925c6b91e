/*
 * Binds a layout with a toolbar and a loading frame above the screen content. inflate creates the
 * tree detached and passes it to bind, which finds both views once. This binding keeps no
 * lifecycle owner.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import jp.valnoria.R;

/**
 * Views of target_setting_activity: the toolbar, the container the wizard's screen fragments
 * replace each other in, and the loading overlay above them.
 */
public final class ToolbarFragmentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final FrameLayout flLoading;

    private ToolbarFragmentBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // flLoading is a FrameLayout, so the view with this id must be one, and the cast happens
        // on assignment.
        this.flLoading = rootView.findViewById(R.id.fl_loading);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarFragmentBinding bind(@NonNull View view) {
        return new ToolbarFragmentBinding(view);
    }

    @NonNull
    public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is attached here; the caller places the root.
        return bind(inflater.inflate(R.layout.target_setting_activity, null, false));
    }
}
