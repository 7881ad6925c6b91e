/*
 * Base binding that exposes an EpoxyRecyclerView and a Toolbar as final fields, assigned once by
 * the constructor that subclasses such as ToolbarListBinding call with their mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class MonthlyReportStoreListBinding extends ViewDataBinding {


    public final EpoxyRecyclerView recyclerView;

    public final Toolbar toolbar;


    protected MonthlyReportStoreListBinding(Object bindingComponent, View root, int localFieldCount, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
