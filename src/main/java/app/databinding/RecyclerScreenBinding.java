/*
 * Abstract binding for a screen made of an EpoxyRecyclerView and a Toolbar; the constructor hands
 * the component, root and local field count to ViewDataBinding and keeps both views as public
 * final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
