/*
 * Abstract binding for a list screen: a toolbar, a swipe-to-refresh layout, an Epoxy recycler
 * view, a floating action button and a nested SingleTextBinding header. ListScreenWithFabBinding
 * supplies these views from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListScreenBinding4 extends ViewDataBinding {

    // views
    public final SingleTextBinding header;
    public final FloatingActionButton fab;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    /**
     * The header is a nested binding object rather than a view, and the subclass passes null when
     * its layout lacks that part.
     */
    protected ListScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , SingleTextBinding header
        , FloatingActionButton fab
        , EpoxyRecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

}
