/*
 * Abstract data binding of the fragment_daily_report_cost_edit layout. It keeps a final reference
 * to each view of the screen and has one bound variable, the date click listener. The concrete
 * binding that ViewDataBinding.inflateInternal returns fills these fields through the protected
 * constructor and implements setOnDateClick. Screens get an instance through the inflate methods
 * and then set the listener.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorViewHolderBinding;
import jp.valnoria.R;

/**
 * Abstract binding of the daily report cost input screen (fragment_daily_report_cost_edit): store
 * and date buttons, the automatic/manual/cost/custom row containers with their headers, the error
 * holder and the loading overlay. Its one variable is the date click listener.
 */
public abstract class DailyReportCostEditBinding extends ViewDataBinding {

    public final LinearLayout llContent;
    public final View btnStore;
    public final View btnDate;
    public final TextView tvSubmit;
    public final TextView tvStoreName;
    public final TextView tvDate;
    /**
     * layoutError is a nested binding of the included error holder layout, not a plain view, so
     * its own views are reached through it.
     */
    public final ErrorViewHolderBinding layoutError;
    public final View contentView;
    public final TextView tvCostsAutoHeader;
    public final LinearLayout llCostsAuto;
    /**
     * Each header LinearLayout is followed by the container of its rows: manual sales, manual
     * visitor numbers, costs and custom items.
     */
    public final LinearLayout headerManualInputSales;
    public final LinearLayout llManualSales;
    public final LinearLayout headerManualInputVisitorNum;
    public final LinearLayout llManualVisitors;
    public final LinearLayout headerCost;
    public final LinearLayout llCosts;
    public final LinearLayout headerCustom;
    public final LinearLayout llCustomItems;
    public final FrameLayout loadingOverlay;

    /**
     * Backing field of the onDateClick variable. It is protected so the subclass setter can store
     * into it, and it is null until something is stored.
     */
    protected View.OnClickListener mOnDateClick;

    /**
     * localFieldCount goes straight to ViewDataBinding. The view arguments come in the same order
     * as the fields they fill.
     */
    protected DailyReportCostEditBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout llContent, View btnStore, View btnDate, TextView tvSubmit, TextView tvStoreName,
        TextView tvDate, ErrorViewHolderBinding layoutError, View contentView, TextView tvCostsAutoHeader,
        LinearLayout llCostsAuto, LinearLayout headerManualInputSales, LinearLayout llManualSales,
        LinearLayout headerManualInputVisitorNum, LinearLayout llManualVisitors, LinearLayout headerCost,
        LinearLayout llCosts, LinearLayout headerCustom, LinearLayout llCustomItems, FrameLayout loadingOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.llContent = llContent;
        this.btnStore = btnStore;
        this.btnDate = btnDate;
        this.tvSubmit = tvSubmit;
        this.tvStoreName = tvStoreName;
        this.tvDate = tvDate;
        this.layoutError = layoutError;
        this.contentView = contentView;
        this.tvCostsAutoHeader = tvCostsAutoHeader;
        this.llCostsAuto = llCostsAuto;
        this.headerManualInputSales = headerManualInputSales;
        this.llManualSales = llManualSales;
        this.headerManualInputVisitorNum = headerManualInputVisitorNum;
        this.llManualVisitors = llManualVisitors;
        this.headerCost = headerCost;
        this.llCosts = llCosts;
        this.headerCustom = headerCustom;
        this.llCustomItems = llCustomItems;
        this.loadingOverlay = loadingOverlay;
    }

    /**
     * Implemented by the concrete subclass, which decides how the listener is stored and applied.
     */
    public abstract void setOnDateClick(View.OnClickListener onDateClick);

    /**
     * Returns mOnDateClick as it stands, so the result is null before a listener has been stored.
     */
    public View.OnClickListener getOnDateClick() {
        return mOnDateClick;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil, which is null when none
     * was set.
     */
    public static DailyReportCostEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DailyReportCostEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by resource id and builds the binding for it. The
        // cast relies on that binding being a DailyReportCostEditBinding.
        return (DailyReportCostEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_report_cost_edit, root, attachToRoot, component);
    }
}
