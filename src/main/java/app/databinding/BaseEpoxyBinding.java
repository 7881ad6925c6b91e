/*
 * Holds final references to the eight views of store_select_activity, each set once when the
 * binding is built, and inflates that layout; the three-argument inflate uses the default
 * DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the store selection screen: toolbar, store list, selected count and the footer with the
 * select-all, unselect-all and apply buttons. The subclass passes the views from its bindings array.
 */
public abstract class BaseEpoxyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is final and non-null, so it holds the same view for the whole life of the
     * binding.
     */
    @NonNull
    public final android.widget.Button btnApply;

    @NonNull
    public final android.widget.Button btnSelectAll;

    @NonNull
    public final android.widget.Button btnUnselectAll;

    @NonNull
    public final android.widget.LinearLayout llFooter;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rvStores;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvSelectedCount;

    @NonNull
    public final android.view.View vFooterDivider;

    /**
     * Arguments are positional: if a caller swapped two buttons of the same type, the code would
     * still compile and bind each field to the wrong button.
     */
    protected BaseEpoxyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnApply
        , android.widget.Button btnSelectAll
        , android.widget.Button btnUnselectAll
        , android.widget.LinearLayout llFooter
        , com.airbnb.epoxy.EpoxyRecyclerView rvStores
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvSelectedCount
        , android.view.View vFooterDivider
    ) {
        // The local field count is the number of observables the subclass watches; this class adds
        // none of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnSelectAll = btnSelectAll;
        this.btnUnselectAll = btnUnselectAll;
        this.llFooter = llFooter;
        this.rvStores = rvStores;
        this.toolbar = toolbar;
        this.tvSelectedCount = tvSelectedCount;
        this.vFooterDivider = vFooterDivider;
    }
    @NonNull
    public static BaseEpoxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which generated subclass is created, and the cast narrows it to
        // this type.
        return (BaseEpoxyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.store_select_activity, root, attachToRoot, component);
    }
    @NonNull
    public static BaseEpoxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
