/*
 * Abstract data-binding base for a row with an arrow, label, value and click area, plus static
 * inflate methods that create the binding through ViewDataBinding.inflateInternal. The
 * four-argument form passes the caller's component. The three-argument form calls
 * getDefaultComponent, ignores its result and passes null instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base holding the row's arrow, label, value and click area (the inner ConstraintLayout, not the
 * layout's root view).
 */
public abstract class ImageTextRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView value;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickArea;

    protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , android.widget.TextView label
        , android.widget.TextView value
        , androidx.constraintlayout.widget.ConstraintLayout clickArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.label = label;
        this.value = value;
        this.clickArea = clickArea;
    }
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is annotated NonNull, so callers are expected to supply a parent even when
        // attachToRoot is false. The cast assumes the layout's binding is this type or a subclass.
        return (ImageTextRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493124, root, attachToRoot, component);
    }
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The default component found here is discarded, so the delegated call always receives
        // null.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
