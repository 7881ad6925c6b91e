/*
 * Abstract data-binding base that holds a layout's Epoxy recycler view and toolbar as final
 * fields. A concrete subclass finds both views and passes them to the constructor with its local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {

    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarRecyclerBinding2(Object bindingComponent, View root, int localFieldCount, com.airbnb.epoxy.EpoxyRecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
