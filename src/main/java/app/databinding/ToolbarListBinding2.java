/*
 * Abstract data binding holding a ConstraintLayout root, a Toolbar and an EpoxyRecyclerView, all
 * supplied by the concrete subclass in constructor order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a toolbar above an Epoxy list.
 */
public abstract class ToolbarListBinding2 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final com.airbnb.epoxy.EpoxyRecyclerView epoxyRecyclerView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The three views are stored as given; the fields are final and not null-checked, so the
     * subclass must pass the views it mapped.
     */
    protected ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.airbnb.epoxy.EpoxyRecyclerView epoxyRecyclerView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.toolbar = toolbar;
    }

}
