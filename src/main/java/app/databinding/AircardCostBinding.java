/*
 * Holds the row's three text views, which a subclass constructor passes in, and the values of its
 * three variables, whose setters the subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Abstract binding of one automatically collected cost row (card food/labor/other) of the daily
 * report cost input, inflated from view_cost_automatic_item_layout. The variables mirror
 * SummaryDetailBinding's: icon id, icon size pair, tooltip listener.
 */
public abstract class AircardCostBinding extends ViewDataBinding {

    public final TextView label;
    public final TextView amount;
    public final TextView costCategory;

    /**
     * These protected fields can be assigned by the subclass setters; each is null until assigned.
     */
    protected Integer mPageIndex;
    /**
     * Raw Pair, so the types of its components are not checked at compile time.
     */
    protected Pair mViewModel;
    protected Function1<View, kotlin.Unit> mListener;

    protected AircardCostBinding(Object bindingComponent, View root, int localFieldCount,
        TextView label, TextView amount, TextView costCategory) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.amount = amount;
        this.costCategory = costCategory;
    }

    public abstract void setPageIndex(Integer pageIndex);

    public abstract void setViewModel(Pair viewModel);

    public abstract void setListener(Function1<View, kotlin.Unit> listener);

    public static AircardCostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the four-argument overload lets a caller
        // pass its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AircardCostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AircardCostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cost_automatic_item_layout, root, attachToRoot, component);
    }
}
