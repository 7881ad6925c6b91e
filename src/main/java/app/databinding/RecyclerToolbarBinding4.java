/*
 * Abstract data-binding base exposing a screen's EpoxyRecyclerView and Toolbar as final fields,
 * set once in the constructor after ViewDataBinding receives the component, root and
 * observable-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerToolbarBinding4 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    protected RecyclerToolbarBinding4(Object bindingComponent, View root, int localFieldCount, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
