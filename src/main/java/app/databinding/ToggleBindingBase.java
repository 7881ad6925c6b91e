/*
 * Abstract data binding holding the divider and root views of
 * view_holder_epoxy_transfer_list_item_dash_divider, plus a bindable, nullable checked flag whose
 * setter the subclass implements. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, which builds whatever binding class the data binding mapper
 * registers for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base of the dashed divider row of the transfer list: the divider view and the LinearLayout root,
 * which the subclass passes in from its bindings array, and the checked variable.
 */
public abstract class ToggleBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.LinearLayout root;

    @Bindable
    protected Boolean checked;

    protected ToggleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.root = root;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return checked;
    }
    @NonNull
    public static ToggleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the registered class to extend ToggleBindingBase; component is
        // forwarded so the binding uses that component's adapters.
        return (ToggleBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_holder_epoxy_transfer_list_item_dash_divider, root, attachToRoot, component);
    }
    @NonNull
    public static ToggleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set on DataBindingUtil, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
