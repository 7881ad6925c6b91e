/*
 * Binds a layout made of a toolbar over one text view. inflate creates the tree detached and hands
 * it to bind; the constructor looks up both views once, and getRoot returns the tree. The
 * lifecycle owner is kept only for callers to set and read.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import jp.valnoria.R;

/** Views of detail_screen_wo_footer: a toolbar over one scrolling text. */
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView titleText;
    @Nullable private LifecycleOwner lifecycleOwner;

    private ToolbarBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // The field is typed TextView, so the view with this id must be one; a missing id leaves
        // the field null despite its annotation.
        this.titleText = rootView.findViewById(R.id.titleText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return new ToolbarBinding(view);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the caller must place the returned root, for example as
        // an activity's content view.
        return bind(inflater.inflate(R.layout.detail_screen_wo_footer, null, false));
    }
}
