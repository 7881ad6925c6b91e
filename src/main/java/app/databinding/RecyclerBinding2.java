/*
 * Abstract base for a binding whose layout holds one EpoxyRecyclerView. Its static inflate methods
 * create the binding for the layout through the data binding library and cast the result to this
 * type.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

    protected RecyclerBinding2(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static RecyclerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The three-argument form delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static RecyclerBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding for the given layout resource, and the cast
        // holds only if that layout's binding extends RecyclerBinding2.
        return (RecyclerBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_report_store_list, root, attachToRoot, bindingComponent);
    }
}
