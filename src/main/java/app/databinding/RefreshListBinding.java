/*
 * Abstract binding for a swipe-to-refresh list backed by an EpoxyRecyclerView, with a
 * StoreDetailViewModel variable that implementations set through setViewModel. Both static inflate
 * methods build it from one fixed layout resource: the short one delegates with a null component,
 * and the long one calls ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.status.StoreDetailViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected StoreDetailViewModel viewModel;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root, as LayoutInflater does; the
        // cast requires the layout's binding to be a RefreshListBinding.
        return (RefreshListBinding)ViewDataBinding.inflateInternal(inflater, 2131493184, root, attachToRoot, component);
    }

    public abstract void setViewModel(StoreDetailViewModel viewModel);
}
