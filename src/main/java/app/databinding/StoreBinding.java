/*
 * Abstract base for a store row layout that exposes its ConstraintLayout container. It adds a
 * bindable click listener, a boxed selected flag and the Store being shown, and all three start
 * null until they are set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StoreBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected jp.valnoria.domain.model.Store store;

    protected StoreBinding(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
