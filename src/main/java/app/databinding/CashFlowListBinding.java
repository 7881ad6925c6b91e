/*
 * Holds the page's pull-to-refresh layout and Epoxy list, plus the CashFlowViewModel that a
 * generated subclass binds through setViewModel. inflate creates that subclass from the layout
 * with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.regi.CashFlowViewModel;

/**
 * Binding of the cash flow list page (fragment_cash_flow_list): the list inside a pull-to-refresh
 * layout, bound to the page's view model.
 */
public abstract class CashFlowListBinding extends ViewDataBinding {

    /**
     * Final, so each field keeps the view passed at construction.
     */
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Null until assigned; getViewModel returns this reference directly, with no check.
     */
    @Nullable
    protected CashFlowViewModel viewModel;

    protected CashFlowListBinding(Object bindingComponent, View root, int localFieldCount,
            EpoxyRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable CashFlowViewModel viewModel);

    @Nullable
    public CashFlowViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CashFlowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return of inflateInternal is inferred as CashFlowListBinding, so no explicit
        // cast is written.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.fragment_cash_flow_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
