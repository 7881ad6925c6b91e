/*
 * Binds a seat status row from two variables. A ViewType status controls which views are shown,
 * and a RealTimeSeatStatus supplies counts and rates that fill four text views. Setters store a
 * value, set one dirty bit and schedule a rebind. executeBindings takes and clears the bits under
 * the lock, then reads and formats the presenter's values. Text is updated only when the presenter
 * or all bit is set, and visibility only when the status or all bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.realtime.RealTimeSeatStatus;
import app.status.ViewType;
import app.ui.util.AmountColorKt;

public class StatusItemBinding extends TwoTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView dateText;

    public StatusItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all five slots are filled from the views' binding tags. Slots 1 and 3 go
        // to the superclass; slots 2 and 4 are held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Every bound view's tag is cleared here, including the title and subtitle stored by the
        // superclass.
        this.title.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the all bit. It reaches both the text and the visibility blocks, since both masks
     * include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains, read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter sends to notifyPropertyChanged; unknown ids return
        // false.
        if (155 == variableId) {
            setStatus((app.status.ViewType) variable);
        }
        else if (102 == variableId) {
            setPresenter((app.realtime.RealTimeSeatStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the presenter bit 0x2, so the next pass refreshes all four texts but leaves visibility
     * alone.
     */
    public void setPresenter(@Nullable app.realtime.RealTimeSeatStatus Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    /**
     * Sets the status bit 0x1, which reaches only the visibility work.
     */
    public void setStatus(@Nullable app.status.ViewType Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter called during this pass
            // leaves its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewType status = mStatus;
        RealTimeSeatStatus presenter = mPresenter;
        boolean statusIsNotActive = false;
        boolean statusIsSuccess = false;
        boolean statusIsNotActiveOrSuccess = false;
        int statusIsNotActiveViewGONEViewVISIBLE = 0;
        int statusIsNotActiveOrSuccessViewVISIBLEViewGONE = 0;
        long presenterTotalCapacityVisitorNum = 0;
        long presenterSittingTableNum = 0;
        java.lang.Double presenterSittingVisitorTotalCapacityRate = null;
        java.lang.Double presenterSittingTableTotalRate = null;
        long presenterTotalTableNum = 0;
        long presenterSittingVisitorNum = 0;
        java.lang.String formatAmountWithUnitSittingVisitorRate = null;
        java.lang.String formatAmountWithUnitSittingTableRate = null;
        java.lang.String sittingTableNumText = null;
        java.lang.String sittingVisitorNumText = null;

        // Runs when the status or all bit is set (mask 0x5). A status other than NOT_ACTIVE or
        // SUCCESS, including null, makes both checks false.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read status == ViewType.NOT_ACTIVE
                    statusIsNotActive = status == ViewType.NOT_ACTIVE;
                    // read status == ViewType.SUCCESS
                    statusIsSuccess = status == ViewType.SUCCESS;
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsNotActive) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsSuccess) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                    // read status == ViewType.NOT_ACTIVE ? View.GONE : View.VISIBLE
                    statusIsNotActiveViewGONEViewVISIBLE = ((statusIsNotActive) ? (View.GONE) : (View.VISIBLE));
        }

        // 0x6 is the presenter bit plus the all bit. With a null presenter the counts stay 0 and
        // both rates stay null, and those values are still formatted and shown.
        if ((dirtyFlags & 0x6L) != 0) {

                if(presenter != null) {
                        // read presenter.totalCapacityVisitorNum
                        presenterTotalCapacityVisitorNum = presenter.getTotalCapacityVisitorNum();
                        // read presenter.sittingTableNum
                        presenterSittingTableNum = presenter.getSittingTableNum();
                        // read presenter.sittingVisitorTotalCapacityRate
                        presenterSittingVisitorTotalCapacityRate = presenter.getSittingVisitorTotalCapacityRate();
                        // read presenter.sittingTableTotalRate
                        presenterSittingTableTotalRate = presenter.getSittingTableTotalRate();
                        // read presenter.totalTableNum
                        presenterTotalTableNum = presenter.getTotalTableNum();
                        // read presenter.sittingVisitorNum
                        presenterSittingVisitorNum = presenter.getSittingVisitorNum();
                }

                // read AmountColorKt.formatAmountWithUnit(presenter.sittingVisitorTotalCapacityRate,root.getContext())
                formatAmountWithUnitSittingVisitorRate = AmountColorKt.formatAmountWithUnit(presenterSittingVisitorTotalCapacityRate, getRoot().getContext());
                // read AmountColorKt.formatAmountWithUnit(presenter.sittingTableTotalRate,root.getContext())
                formatAmountWithUnitSittingTableRate = AmountColorKt.formatAmountWithUnit(presenterSittingTableTotalRate, getRoot().getContext());
                // sitting table count out of the total table count
                sittingTableNumText = amountText.getResources().getString(2131952802, presenterSittingTableNum, presenterTotalTableNum);
                // sitting visitor count out of the total visitor capacity
                sittingVisitorNumText = dateText.getResources().getString(2131952797, presenterSittingVisitorNum, presenterTotalCapacityVisitorNum);
        }
        // Worked cases: NOT_ACTIVE shows the root and hides the amount and date texts; SUCCESS
        // shows all three; any other status, or null, hides the whole row.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read status == ViewType.NOT_ACTIVE || status == ViewType.SUCCESS
                    statusIsNotActiveOrSuccess = statusIsNotActive || statusIsSuccess;
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusIsNotActiveOrSuccess) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                    // read (status == ViewType.NOT_ACTIVE || status == ViewType.SUCCESS) ? View.VISIBLE : View.GONE
                    statusIsNotActiveOrSuccessViewVISIBLEViewGONE = ((statusIsNotActiveOrSuccess) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Texts are assigned by value, not by view name: title gets the visitor capacity rate,
            // amountText the table count text, dateText the visitor count text, and subtitle the
            // table rate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, formatAmountWithUnitSittingVisitorRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, sittingTableNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, sittingVisitorNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, formatAmountWithUnitSittingTableRate);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Root visibility and the two texts' visibility come from different tests, so the
            // texts can be marked VISIBLE while the root is GONE.
            this.mboundView0.setVisibility(statusIsNotActiveOrSuccessViewVISIBLEViewGONE);
            this.amountText.setVisibility(statusIsNotActiveViewGONEViewVISIBLE);
            this.dateText.setVisibility(statusIsNotActiveViewGONEViewVISIBLE);
        }
    }

    /**
     * Returns false because no observable fields are tracked; the zero passed to the superclass
     * constructor sets that count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
