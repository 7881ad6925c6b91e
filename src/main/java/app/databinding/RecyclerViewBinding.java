/*
 * Abstract binding for a layout with one EpoxyRecyclerView; its static inflate methods create the
 * concrete binding through ViewDataBinding.inflateInternal and return it typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount, EpoxyRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithObject(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RecyclerViewBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout id into root, attaching only when attachToRoot
        // is true, and binds it with the given component; the cast throws if that layout produces
        // a different binding class.
        return (RecyclerViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493175, root, attachToRoot, bindingComponent);
    }
}
