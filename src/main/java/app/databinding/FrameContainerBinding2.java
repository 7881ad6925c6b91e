/*
 * Abstract data-binding base for a layout that exposes a FrameLayout child as container, with
 * static inflate methods that create the binding through ViewDataBinding.inflateInternal. The
 * three-argument form calls getDefaultComponent, discards the result and delegates with a null
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FrameContainerBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    protected FrameContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is this type or a subclass, such
        // as FrameContainerBindingImpl.
        return (FrameContainerBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493171, root, attachToRoot, component);
    }
    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The looked-up default component is not used, so the delegated call always passes null as
        // the component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
