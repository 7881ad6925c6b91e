/*
 * Binds a status card layout: each setter stores one of five variables, sets a dirty bit and
 * requests a rebind, and executeBindings later consumes those bits to update only the affected
 * views. The summary object feeds the text fields and the goal-rate colour, and switches between
 * the label and the details row. The ViewType status decides which of the loading, error and
 * success containers is shown. The page index, progress pair and tap handler go to the tap-area
 * adapter on the inner panel. All dirty state lives in one long guarded by the binding's own
 * monitor, so setters and the rebind pass never lose bits to each other.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.format.MoneyFormatter;
import kotlin.jvm.functions.Function1;
import app.model.RealTimeStoreStatus2;
import app.model.SalesGoalRate;
import app.status.ViewType;
import app.ui.TapAreaViewKt;
import app.ui.util.ReadingStatusTextKt;
import app.ui.util.ValueTextKt;

public class ReportStatusBinding extends ProgressOverlayBinding2{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the progress bar's id to slot 13 of the array filled by mapBindings; the other slots
     * come from the layout's binding tags, which the constructor clears once each view is
     * captured.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.progress_bar, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    private final android.widget.TextView amountText;
    @androidx.annotation.NonNull
    private final android.widget.TextView rateText;
    @androidx.annotation.NonNull
    private final android.widget.TextView dateText;
    @androidx.annotation.NonNull
    private final android.widget.TextView countText;
    @androidx.annotation.NonNull
    private final android.widget.TextView labelText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout detailsRow;
    @androidx.annotation.NonNull
    private final jp.valnoria.ui.common.InvisibleTapAreaView rightPanel;

    /**
     * Bits 0x1 to 0x10 mark the five variables in setter order, 0x20 marks a full invalidation,
     * and higher bits record branch choices inside executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public ReportStatusBinding(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        // Fourteen slots, indices 0 to 13, matching the highest index read by the private
        // constructor.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 14, includes, viewsWithIds));
    }
    private ReportStatusBinding(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[12];
        this.titleText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        this.rateText = (android.widget.TextView) bindings[3];
        this.rateText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[7];
        this.labelText.setTag(null);
        this.detailsRow = (android.widget.LinearLayout) bindings[8];
        this.detailsRow.setTag(null);
        this.rightPanel = (jp.valnoria.ui.common.InvisibleTapAreaView) bindings[9];
        this.rightPanel.setTag(null);
        this.leftPanel.setTag(null);
        // super.rightPanel names the superclass's field, which is hidden by the rightPanel
        // declared here (slot 9), so the two refer to separate views.
        super.rightPanel.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // rebind everything
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x20 is set, but the summary (0x28), status (0x30) and title (0x20) masks
            // all include it; the tap-area mask 0x27 does not, so that block runs only after one
            // of the first three setters.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a bound object never trigger a
        // rebind by themselves; only calling a setter does.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, for example 90 for
        // the summary and 155 for the status.
        if (39 == variableId) {
                setProgressState((kotlin.Pair) variable);
        }
        else if (40 == variableId) {
                setPageIndex((java.lang.Integer) variable);
        }
        else if (41 == variableId) {
                // The row models hand the help tap over as a click listener.
                View.OnClickListener listener = (View.OnClickListener) variable;
                // Adapts the click listener to a Kotlin function returning Unit; a null listener
                // stays null instead of becoming a lambda that would dereference null on tap.
                setTapHandler(listener == null ? null : v -> { listener.onClick(v); return kotlin.Unit.INSTANCE; });
        }
        else if (90 == variableId) {
                setSummary((RealTimeStoreStatus2) variable);
        }
        else if (155 == variableId) {
                setStatus((ViewType) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR in its bit under the lock, notify
     * observers of its id, then schedule a rebind that runs executeBindings.
     */
    public void setProgressState(@androidx.annotation.Nullable kotlin.Pair ProgressState) {
        this.progressState = ProgressState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setPageIndex(@androidx.annotation.Nullable java.lang.Integer PageIndex) {
        // The values are kept in superclass fields with different names: page index in retryCount,
        // tap handler in errorState, summary in pageViewModel, status in navigationHandler.
        this.retryCount = PageIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setTapHandler(@androidx.annotation.Nullable Function1<android.view.View, kotlin.Unit> TapHandler) {
        this.errorState = TapHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setSummary(@androidx.annotation.Nullable RealTimeStoreStatus2 Summary) {
        this.pageViewModel = Summary;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setStatus(@androidx.annotation.Nullable ViewType Status) {
        this.navigationHandler = Status;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setter called during this pass sets a
            // fresh bit and causes another rebind instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kotlin.Pair progressState = this.progressState;
        java.lang.Integer retryCount = this.retryCount;
        Function1<android.view.View, kotlin.Unit> errorState = this.errorState;
        RealTimeStoreStatus2 pageViewModel = this.pageViewModel;
        ViewType navigationHandler = this.navigationHandler;

        // summary values
        long summaryDirtyFlags = dirtyFlags & 0x28L;
        String secondaryValueText;
        String primaryValueText;
        String salesGoalRateText;
        int salesGoalRateColor;
        String customerPaymentText;
        String customerNumText;
        int labelTextVisibility;
        int detailsRowVisibility;
        // Runs when the summary changed (0x8) or on full invalidation (0x20).
        if (summaryDirtyFlags != 0) {
            long pageViewModelCustomerPayment;
            java.lang.Long pageViewModelCustomerNum;
            boolean pageViewModelHasSalesGoalRate;
            SalesGoalRate pageViewModelClassifySalesGoalRate;
            if (pageViewModel != null) {
                pageViewModelCustomerPayment = pageViewModel.getCustomerPayment();
                pageViewModelCustomerNum = pageViewModel.getCustomerNum();
                pageViewModelHasSalesGoalRate = pageViewModel.hasSalesGoalRate();
                pageViewModelClassifySalesGoalRate = pageViewModel.classifySalesGoalRate();
            } else {
                // With no summary, payment is 0, the count is null and there is no goal rate, so
                // the details row shows and the count text is only the suffix.
                pageViewModelCustomerPayment = 0;
                pageViewModelClassifySalesGoalRate = null;
                pageViewModelCustomerNum = null;
                pageViewModelHasSalesGoalRate = false;
            }
            if (summaryDirtyFlags != 0) {
                dirtyFlags |= pageViewModelHasSalesGoalRate ? 0x28000L : 0x14000L;
            }
            secondaryValueText = ValueTextKt.formatSecondaryValue(pageViewModel, getRoot().getContext());
            primaryValueText = ValueTextKt.formatPrimaryValue(pageViewModel, getRoot().getContext());
            String formattedCustomerPayment = MoneyFormatter.formatGrouped(pageViewModelCustomerPayment);
            // The label and the details row are exclusive: with a goal rate the label is VISIBLE
            // and the row GONE, and without one the reverse.
            labelTextVisibility = pageViewModelHasSalesGoalRate ? View.VISIBLE : View.GONE;
            detailsRowVisibility = pageViewModelHasSalesGoalRate ? View.GONE : View.VISIBLE;
            // Text and colour come from the same classification, so they always describe the same
            // rate.
            salesGoalRateText = ReadingStatusTextKt.textOf(pageViewModelClassifySalesGoalRate, getRoot().getContext());
            salesGoalRateColor = ReadingStatusTextKt.colorOf(pageViewModelClassifySalesGoalRate, getRoot().getContext());
            // A count of 12 gives "12" followed by the suffix string; a null count gives the
            // suffix alone.
            String pageViewModelCustomerNumString = pageViewModelCustomerNum != null ? pageViewModelCustomerNum.toString() : "";
            // The formatted payment is inserted into the format string and later shown in
            // countText, while customerNumText goes to dateText.
            customerPaymentText = countText.getResources().getString(jp.valnoria.ui.common.app.R.string.app_dashboard_daily_report_status_customer_count_format, formattedCustomerPayment);
            customerNumText = pageViewModelCustomerNumString + dateText.getResources().getString(jp.valnoria.ui.common.app.R.string.app_dashboard_report_status_customer_suffix);
        } else {
            customerPaymentText = null;
            customerNumText = null;
            primaryValueText = null;
            salesGoalRateColor = 0;
            // Placeholders only: the block that writes these values tests the same 0x28 mask, so
            // they never reach a view.
            labelTextVisibility = 0;
            secondaryValueText = null;
            detailsRowVisibility = 0;
            salesGoalRateText = null;
        }

        // visibility per loading status
        long statusDirtyFlags = dirtyFlags & 0x30L;
        boolean showErrorLayout = true;
        boolean statusFAILURE;
        int loadingVisibility;
        int successVisibility;
        if (statusDirtyFlags != 0) {
            // At most one of these three is true; UN_AVAILABLE, null or any other value leaves all
            // three false.
            boolean statusLOADING = navigationHandler == ViewType.LOADING;
            statusFAILURE = navigationHandler == ViewType.FAILURE;
            boolean statusSUCCESS = navigationHandler == ViewType.SUCCESS;
            if (statusDirtyFlags != 0) {
                dirtyFlags |= statusLOADING ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (statusFAILURE) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= statusSUCCESS ? 0x80L : 0x40L;
            }
            loadingVisibility = statusLOADING ? View.VISIBLE : View.GONE;
            successVisibility = statusSUCCESS ? View.VISIBLE : View.GONE;
        } else {
            statusFAILURE = false;
            successVisibility = 0;
            loadingVisibility = 0;
        }
        // UN_AVAILABLE is only checked when the status is not FAILURE
        boolean statusUnavailable = (dirtyFlags & 0x1000L) != 0 && navigationHandler == ViewType.UN_AVAILABLE;
        long errorDirtyFlags = dirtyFlags & 0x30L;
        int errorVisibility;
        if (errorDirtyFlags != 0) {
            if (!statusFAILURE) {
                // showErrorLayout starts true and stays true for FAILURE; otherwise it equals
                // statusUnavailable. For example, SUCCESS gives false, so the error panel is GONE
                // and the success views are VISIBLE, and null hides all three groups.
                showErrorLayout = statusUnavailable;
            }
            if (errorDirtyFlags != 0) {
                dirtyFlags |= showErrorLayout ? 0x200L : 0x100L;
            }
            errorVisibility = showErrorLayout ? View.VISIBLE : View.GONE;
        } else {
            errorVisibility = 0;
        }

        // contentLayout follows loading, leftPanel follows error, and the superclass's rightPanel
        // and the footer follow success.
        if ((dirtyFlags & 0x30L) != 0) {
            this.contentLayout.setVisibility(loadingVisibility);
            this.leftPanel.setVisibility(errorVisibility);
            super.rightPanel.setVisibility(successVisibility);
            this.footerLayout.setVisibility(successVisibility);
        }
        // The title is a fixed resource, so it is set only on full invalidation.
        if ((0x20L & dirtyFlags) != 0) {
            TextView view = this.titleText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view, view.getResources().getString(jp.valnoria.R.string.realtime_sales_card_title));
        }
        if ((0x28L & dirtyFlags) != 0) {
            // amountText shows the secondary value and labelText the primary value; both are
            // formatted by ValueTextKt from the same summary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, secondaryValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, salesGoalRateText);
            this.rateText.setTextColor(salesGoalRateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, customerNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, customerPaymentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, primaryValueText);
            this.labelText.setVisibility(labelTextVisibility);
            this.detailsRow.setVisibility(detailsRowVisibility);
        }
        // Bits 0x1, 0x2 and 0x4 cover the progress state, page index and tap handler.
        if ((dirtyFlags & 0x27L) != 0) {
            // Passes the inner panel (slot 9), the page index, the progress pair, a null fourth
            // argument and the wrapped tap handler to the adapter.
            TapAreaViewKt.bindTapArea(this.rightPanel, retryCount, progressState, null, errorState);
        }
    }
}
