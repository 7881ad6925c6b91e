/*
 * Base for the store list screen binding. It keeps the toolbar and the Epoxy recycler view
 * supplied by the subclass, and its inflate methods create the screen layout and cast it to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base holding the toolbar and the list under it, which the subclass passes in from its bindings
 * array.
 */
public abstract class RecyclerToolbarBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The two views arrive already looked up; this base does no lookup, so whatever the subclass
     * passes is what callers reach through the public fields.
     */
    protected RecyclerToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static RecyclerToolbarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecyclerToolbarBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.activity_preparation_store_list, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerToolbarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
