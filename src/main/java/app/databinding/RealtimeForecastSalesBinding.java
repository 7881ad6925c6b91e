/*
 * Binds a card that shows a store status, a forecast-sales item and a load state through texts,
 * colors, visibilities, four graph item views and four included ItemActionBinding instances. Each
 * setter stores its value, ORs one dirty bit and requests a rebind; executeBindings snapshots and
 * clears the bits, then recomputes only the view groups whose mask they hit. The load state
 * chooses which of the loading, content and retry areas show, and a tap on the retry row runs the
 * handler given through variable 66. The included bindings are invalidated, checked for pending
 * work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.Callbacks;
import app.format.MoneyFormatter;
import app.model.RealTimeStoreStatus2;
import app.model.SalesGoalRate;
import app.realtime.RealTimeForecastSales2;
import app.status.ViewType;
import app.ui.TapAreaViewKt;
import app.ui.util.ForecastSalesTextKt;
import app.ui.util.ReadingStatusTextKt;
import app.ui.util.ReceiptStyleKt;

import jp.valnoria.R;
import jp.valnoria.ui.common.InvisibleTapAreaView;
import jp.valnoria.ui.realtime.detail.RealtimeForecastSalesGraphItemView;

public class RealtimeForecastSalesBinding extends SalesGraphBinding implements
        Callbacks.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 35 binding slots; the views in slots 2, 7, 8 and 9 each contain one
        // include, whose bindings fill slots 25 to 28.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(2, new String[]{"view_realtime_forecast_sales_graph"},
                new int[]{25}, new int[]{2131493506});
        sIncludes.setIncludes(7, new String[]{"view_realtime_forecast_sales_graph"},
                new int[]{26}, new int[]{2131493506});
        sIncludes.setIncludes(8, new String[]{"view_realtime_forecast_sales_graph"},
                new int[]{27}, new int[]{2131493506});
        sIncludes.setIncludes(9, new String[]{"view_realtime_forecast_sales_graph"},
                new int[]{28}, new int[]{2131493506});
        // Views found by id instead of by binding tag take slots 29 to 34, completing the array
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitleLayout, 29);
        sViewsWithIds.put(R.id.graphContainer, 30);
        sViewsWithIds.put(R.id.tapArea, 31);
        sViewsWithIds.put(R.id.forecastHeaderLayout, 32);
        sViewsWithIds.put(R.id.retryLayout, 33);
        sViewsWithIds.put(R.id.progressBar, 34);
    }

    private final LinearLayout chartContainer;
    private final ConstraintLayout headerLayout2;
    private final InvisibleTapAreaView tapArea;
    private final TextView valueText;
    // views
    @NonNull
    private final ItemActionBinding primaryGraph;
    @NonNull
    private final LinearLayout retryLayout;
    @NonNull
    private final TextView retryText;
    // listeners
    private final View.OnClickListener retryClickListener;
    /**
     * Bits 0x1 click handler, 0x2 callback, 0x4 store status, 0x8 state, 0x10 data item, 0x20
     * event pair, 0x40 index and 0x80 full invalidate; higher bits are set only on the local copy
     * in executeBindings to record which side of a condition was taken.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentLayout2;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView salesLabel;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView periodText;
    @NonNull
    private final ItemActionBinding secondaryGraph;
    @NonNull
    private final ItemActionBinding tertiaryGraph;
    @NonNull
    private final ItemActionBinding quaternaryGraph;

    public RealtimeForecastSalesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private RealtimeForecastSalesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives its views by slot here; the remaining slots are cast into this
        // class's own fields below.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[33], (LinearLayout) bindings[30], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[31], (TextView) bindings[32], (ConstraintLayout) bindings[29], (TextView) bindings[16], (TextView) bindings[15], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[23], (RealtimeForecastSalesGraphItemView) bindings[13], (ConstraintLayout) bindings[8], (ProgressBar) bindings[34], (ConstraintLayout) bindings[10], (RealtimeForecastSalesGraphItemView) bindings[14], (ConstraintLayout) bindings[9], (RealtimeForecastSalesGraphItemView) bindings[11], (RealtimeForecastSalesGraphItemView) bindings[12], (ConstraintLayout) bindings[7]);
        // Each matched view's binding tag is cleared so it does not linger on the view after
        // mapBindings has used it.
        this.dailyContainer.setTag(null);
        this.headerLayout.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.topLayout.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        this.subtitleText = (TextView) bindings[17];
        this.subtitleText.setTag(null);
        this.chartContainer = (LinearLayout) bindings[18];
        this.chartContainer.setTag(null);
        this.tapArea = (InvisibleTapAreaView) bindings[19];
        this.tapArea.setTag(null);
        this.headerLayout2 = (ConstraintLayout) bindings[2];
        this.headerLayout2.setTag(null);
        this.valueText = (TextView) bindings[20];
        this.valueText.setTag(null);
        this.primaryGraph = (ItemActionBinding) bindings[25];
        // Registers the included binding with this one; the four included bindings are then
        // invalidated, checked and executed alongside it.
        setContainedBinding(primaryGraph);
        this.retryLayout = (LinearLayout) bindings[21];
        this.retryLayout.setTag(null);
        this.retryText = (TextView) bindings[24];
        this.retryText.setTag(null);
        this.salesLabel = (TextView) bindings[3];
        this.salesLabel.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.periodText = (TextView) bindings[5];
        this.periodText.setTag(null);
        this.secondaryGraph = (ItemActionBinding) bindings[26];
        setContainedBinding(secondaryGraph);
        this.tertiaryGraph = (ItemActionBinding) bindings[27];
        setContainedBinding(tertiaryGraph);
        this.quaternaryGraph = (ItemActionBinding) bindings[28];
        setContainedBinding(quaternaryGraph);
        this.bottomLayout.setTag(null);
        this.dailyGraph.setTag(null);
        this.emptyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.weeklyGraph.setTag(null);
        this.monthlyPanel.setTag(null);
        this.monthlyGraph.setTag(null);
        this.yearlyGraph.setTag(null);
        this.yearlyPanel.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed because 0x80 alone hits every mask in executeBindings; the
            // included bindings are invalidated too so their fixed values are bound again.
            mDirtyFlags = 0x80L;
        }
        primaryGraph.invalidateAll();
        secondaryGraph.invalidateAll();
        tertiaryGraph.invalidateAll();
        quaternaryGraph.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any included binding counts; the first hit returns
        // early.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryGraph.hasPendingBindings()) {
            return true;
        }
        if (secondaryGraph.hasPendingBindings()) {
            return true;
        }
        if (tertiaryGraph.hasPendingBindings()) {
            return true;
        }
        if (quaternaryGraph.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // not applicable
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 66 and 41 adapt an OnClickListener to the Kotlin function type the setter needs, 66
        // calling it with the root view and 41 with the tapped view; null clears the callback. The
        // other ids cast directly and throw ClassCastException on a wrong type, and unknown ids
        // return false.
        if (66 == variableId) {
            // The row model hands its taps over as click listeners.
            View.OnClickListener listener = (View.OnClickListener) variable;
            setViewModel(listener == null ? null : () -> { listener.onClick(getRoot()); return kotlin.Unit.INSTANCE; });
        } else if (41 == variableId) {
            View.OnClickListener listener = (View.OnClickListener) variable;
            setPresenter(listener == null ? null : v -> { listener.onClick(v); return kotlin.Unit.INSTANCE; });
        } else if (90 == variableId) {
            setDetail((RealTimeStoreStatus2) variable);
        } else if (155 == variableId) {
            setState((ViewType) variable);
        } else if (33 == variableId) {
            setDataItem((RealTimeForecastSales2) variable);
        } else if (39 == variableId) {
            setEventHandler((kotlin.Pair) variable);
        } else if (40 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows this shape: store into an inherited field, set its own bit, notify
     * observers with the same id setVariable uses, then schedule a pass; here 0x10 selects the
     * 0x90 group in executeBindings.
     */
    public void setDataItem(@Nullable RealTimeForecastSales2 Item) {
        this.mDataItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setEventHandler(@Nullable kotlin.Pair eventHandler) {
        this.mGraphItem = eventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer index) {
        this.mTitleResId = index;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setPresenter(@Nullable Function1<android.view.View, kotlin.Unit> callback) {
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is in no mask executeBindings tests, so this setter updates no view; the handler is
     * read only when onClick runs.
     */
    public void setViewModel(@Nullable Function0<kotlin.Unit> clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setDetail(@Nullable RealTimeStoreStatus2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setState(@Nullable ViewType formatter) {
        this.mFormatter = formatter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internalCallbackNumInSync0, View callbackArg_0) {
        Function0<kotlin.Unit> clickHandler = this.mClickHandler;

        if (clickHandler != null) {
            kotlin.Unit invoke = (kotlin.Unit) clickHandler.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs while views are being written
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copied to locals so the whole pass works from one set of values.
        Function1<android.view.View, kotlin.Unit> callback = this.mCallback;
        RealTimeStoreStatus2 viewModel = this.mViewModel;
        ViewType formatter = this.mFormatter;
        RealTimeForecastSales2 dataItem = this.mDataItem;
        kotlin.Pair graphItem = this.mGraphItem;
        Integer titleResId = this.mTitleResId;
        String customerSalesText;
        String customerNumText;
        int goalRateColor;
        String goalRateText;
        // Runs when the store status changes (0x4) or on a full invalidate (0x80); with no status
        // the payment falls back to 0 and the count and goal rate to null, and colorOf and textOf
        // receive that null rate.
        if ((dirtyFlags & 0x84L) != 0L) {
            Long customerNum;
            long customerPayment;
            SalesGoalRate salesGoalRate2;
            if (viewModel != null) {
                customerNum = viewModel.getCustomerNum();
                salesGoalRate2 = viewModel.classifySalesGoalRate();
                customerPayment = viewModel.getCustomerPayment();
            } else {
                customerPayment = 0L;
                salesGoalRate2 = null;
                customerNum = null;
            }
            String customerNumString = customerNum != null ? customerNum.toString() : null;
            goalRateColor = ReadingStatusTextKt.colorOf(salesGoalRate2, getRoot().getContext());
            goalRateText = ReadingStatusTextKt.textOf(salesGoalRate2, getRoot().getContext());
            Object[] formatArgs = {MoneyFormatter.formatGrouped(customerPayment)};
            // The count's text gets a fixed resource string appended, while the grouped payment
            // text fills the format argument of another resource string.
            customerNumText = customerNumString + this.dateText.getResources().getString(2131953190);
            customerSalesText = this.periodText.getResources().getString(2131953203, formatArgs);
        } else {
            goalRateText = null;
            customerSalesText = null;
            customerNumText = null;
            goalRateColor = 0;
        }
        boolean isFailure;
        int successVisibility;
        int loadingVisibility;
        // State group: headerLayout and contentLayout2 show only for SUCCESS and topLayout only
        // for LOADING (0 is View.VISIBLE, 8 View.GONE), so a null state hides all three. The pairs
        // 0x2000/0x1000, 0x80000/0x40000 and 0x800/0x400 record isFailure, isSuccess and
        // isLoading.
        if ((dirtyFlags & 0x88L) != 0L) {
            isFailure = formatter == ViewType.FAILURE;
            boolean isSuccess = formatter == ViewType.SUCCESS;
            boolean isLoading = formatter == ViewType.LOADING;
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= isFailure ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= isSuccess ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= isLoading ? 0x800L : 0x400L;
            }
            successVisibility = isSuccess ? 0 : 8;
            loadingVisibility = isLoading ? 0 : 8;
        } else {
            // These defaults are never written to views, because the setters that would use them
            // are guarded by the same 0x88 mask.
            isFailure = false;
            successVisibility = 0;
            loadingVisibility = 0;
        }
        int chartVisibility;
        int subtitleVisibility;
        float reserveForecastRate;
        float uncheckedSalesRate;
        float orderForecastRate;
        float salesRate;
        boolean noGoalSales;
        String secondaryLabel;
        String statusText;
        int valueVisibility;
        String unitText;
        String quaternaryLabel;
        String subtitle;
        String tertiaryLabel;
        String primaryLabel;
        int statusColor;
        // Data-item group: the six texts come from ForecastSalesTextKt even for a null item, and a
        // null item leaves all rates at 0 and both goal and forecast null, so it counts as having
        // neither.
        if ((dirtyFlags & 0x90L) != 0L) {
            secondaryLabel = ForecastSalesTextKt.secondaryLabelOf(dataItem, getRoot().getContext());
            quaternaryLabel = ForecastSalesTextKt.quaternaryLabelOf(dataItem, getRoot().getContext());
            tertiaryLabel = ForecastSalesTextKt.tertiaryLabelOf(dataItem, getRoot().getContext());
            unitText = ForecastSalesTextKt.unitTextOf(dataItem, getRoot().getContext());
            subtitle = ForecastSalesTextKt.subtitleOf(dataItem, getRoot().getContext());
            primaryLabel = ForecastSalesTextKt.primaryLabelOf(dataItem, getRoot().getContext());
            Long goalSales;
            Long forecastSales;
            SalesGoalRate goalRateStatus;
            if (dataItem != null) {
                goalSales = dataItem.getGoalSales();
                forecastSales = dataItem.getForecastSales();
                reserveForecastRate = dataItem.getReserveForecastRate();
                uncheckedSalesRate = dataItem.getUncheckedSalesRate();
                orderForecastRate = dataItem.getOrderForecastRate();
                salesRate = dataItem.getSalesRate();
                goalRateStatus = dataItem.getGoalRateStatus();
            } else {
                reserveForecastRate = 0.0F;
                uncheckedSalesRate = 0.0F;
                orderForecastRate = 0.0F;
                salesRate = 0.0F;
                goalRateStatus = null;
                goalSales = null;
                forecastSales = null;
            }
            // Example: goalSales null makes noGoalSales true, showing chartContainer, hiding
            // subtitleText and setting 0x828000; a present goal does the reverse and sets
            // 0x414000, which includes 0x4000. A null forecast hides valueView.
            noGoalSales = goalSales == null;
            boolean noForecastSales = forecastSales == null;
            statusColor = ReceiptStyleKt.colorForStatus(goalRateStatus, getRoot().getContext());
            statusText = ReceiptStyleKt.textForStatus(goalRateStatus, getRoot().getContext());
            if ((dirtyFlags & 0x90L) != 0L) {
                dirtyFlags |= noGoalSales ? 0x828000L : 0x414000L;
            }
            if ((dirtyFlags & 0x90L) != 0L) {
                dirtyFlags |= noForecastSales ? 0x2000000L : 0x1000000L;
            }
            chartVisibility = noGoalSales ? 0 : 8;
            subtitleVisibility = noGoalSales ? 8 : 0;
            valueVisibility = noForecastSales ? 8 : 0;
        } else {
            reserveForecastRate = 0.0F;
            uncheckedSalesRate = 0.0F;
            orderForecastRate = 0.0F;
            salesRate = 0.0F;
            statusText = null;
            subtitle = null;
            primaryLabel = null;
            statusColor = 0;
            valueVisibility = 0;
            chartVisibility = 0;
            subtitleVisibility = 0;
            quaternaryLabel = null;
            tertiaryLabel = null;
            noGoalSales = false;
            secondaryLabel = null;
            unitText = null;
        }
        // 0x4000 is only set when a goal is present
        boolean goalNotInput;
        if ((dirtyFlags & 0x4000L) != 0L) {
            goalNotInput = !(dataItem != null ? dataItem.getInputGoalSales() : false);
        } else {
            goalNotInput = false;
        }
        // 0x1000 is set only when the state group ran and the state was not FAILURE, so this is
        // true only for UN_AVAILABLE, and FAILURE is forced true next. Example: UN_AVAILABLE or
        // FAILURE gives retryVisibility 0, while LOADING gives 8.
        boolean showRetry = (dirtyFlags & 0x1000L) != 0L && formatter == ViewType.UN_AVAILABLE;
        int retryVisibility;
        if ((dirtyFlags & 0x88L) != 0L) {
            if (isFailure) {
                showRetry = true;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= showRetry ? 0x200L : 0x100L;
            }
            retryVisibility = showRetry ? 0 : 8;
        } else {
            retryVisibility = 0;
        }
        int footerVisibility;
        if ((dirtyFlags & 0x90L) != 0L) {
            // The footer shows only when a goal exists and the item reports it as input. Example:
            // goal present and getInputGoalSales() true gives goalNotInput false, hideFooter false
            // and footerLayout VISIBLE; with no goal it stays GONE whatever the input flag.
            boolean hideFooter = true;
            if (!noGoalSales) {
                hideFooter = goalNotInput;
            }
            if ((dirtyFlags & 0x90L) != 0L) {
                dirtyFlags |= hideFooter ? 0x200000L : 0x100000L;
            }
            footerVisibility = hideFooter ? 8 : 0;
        } else {
            footerVisibility = 0;
        }
        // Views are written only after every value is computed, under the same masks, so each pass
        // touches just the groups it recomputed.
        if ((dirtyFlags & 0x88L) != 0L) {
            this.headerLayout.setVisibility(successVisibility);
            this.topLayout.setVisibility(loadingVisibility);
            this.contentLayout2.setVisibility(successVisibility);
            this.bottomLayout.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            this.valueView.setVisibility(valueVisibility);
            TextViewBindingAdapter.setText(this.unitView, unitText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.chartContainer.setVisibility(chartVisibility);
            TextViewBindingAdapter.setText(this.valueText, statusText);
            this.valueText.setTextColor(statusColor);
            this.primaryGraph.setLabel(primaryLabel);
            this.secondaryGraph.setLabel(secondaryLabel);
            this.tertiaryGraph.setLabel(tertiaryLabel);
            this.quaternaryGraph.setLabel(quaternaryLabel);
            this.dailyGraph.setData(orderForecastRate);
            this.footerLayout.setVisibility(footerVisibility);
            this.weeklyGraph.setData(reserveForecastRate);
            this.monthlyGraph.setData(salesRate);
            this.yearlyGraph.setData(uncheckedSalesRate);
        }
        // 0xe2 joins the callback (0x2), event pair (0x20), index (0x40) and full-invalidate
        // (0x80) bits, so the tap area is bound again when any of its three inputs changes.
        if ((dirtyFlags & 0xe2L) != 0L) {
            TapAreaViewKt.bindTapArea(this.tapArea, titleResId, graphItem, null, callback);
        }
        // No setter sets 0x80, so these fixed colors, hints, the retry text and the retry listener
        // are applied only on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.primaryGraph.setCount(getColorFromResource(this.getRoot(), 2131034155));
            this.primaryGraph.setHint(this.getRoot().getResources().getString(2131952794));
            this.retryLayout.setOnClickListener(this.retryClickListener);
            TextViewBindingAdapter.setText(this.retryText, this.retryText.getResources().getString(2131952321));
            this.secondaryGraph.setCount(getColorFromResource(this.getRoot(), 2131034156));
            this.secondaryGraph.setHint(this.getRoot().getResources().getString(2131952830));
            this.tertiaryGraph.setCount(getColorFromResource(this.getRoot(), 2131034153));
            this.tertiaryGraph.setHint(this.getRoot().getResources().getString(2131952803));
            this.quaternaryGraph.setCount(getColorFromResource(this.getRoot(), 2131034154));
            this.quaternaryGraph.setHint(this.getRoot().getResources().getString(2131952808));
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            TextViewBindingAdapter.setText(this.salesLabel, goalRateText);
            this.salesLabel.setTextColor(goalRateColor);
            TextViewBindingAdapter.setText(this.dateText, customerNumText);
            TextViewBindingAdapter.setText(this.periodText, customerSalesText);
        }
        // The included bindings run last, so the labels, counts and hints set on them above are
        // applied in this same pass.
        executeBindingsOn(primaryGraph);
        executeBindingsOn(secondaryGraph);
        executeBindingsOn(tertiaryGraph);
        executeBindingsOn(quaternaryGraph);
    }
}
