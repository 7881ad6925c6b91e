/*
 * Shows two working-time sentences, actual and planned, each built from an hour string and a
 * minute string. The strings are stored as given and are only formatted in executeBindings. All
 * four setters share one dirty bit, so setting any of them, or invalidating, reformats both texts
 * on the next pass. The dirty flags are read and cleared under the instance lock, so a change made
 * during a pass is not dropped.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_daily_report_labor_explain, constructed by the mapper; it shows the day's actual and planned working time.
 */
public class ViewHolderEpoxyDailyReportLaborExplainBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView actualText;
    @NonNull
    public final android.widget.TextView plannedText;
    /**
     * The four strings are kept exactly as set and stay null until their variable arrives. Each
     * hour and minute pair feeds one format string.
     */
    @Nullable
    private String mActualLaborCostHour;
    @Nullable
    private String mActualLaborCostMinute;
    @Nullable
    private String mPlanedLaborCostHour;
    @Nullable
    private String mPlanedLaborCostMinute;

    public ViewHolderEpoxyDailyReportLaborExplainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyDailyReportLaborExplainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actualText = (android.widget.TextView) bindings[1];
        this.actualText.setTag(null);
        this.plannedText = (android.widget.TextView) bindings[2];
        this.plannedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyDailyReportLaborExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyDailyReportLaborExplainBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_report_labor_explain, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyDailyReportLaborExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 2 carry the actual hour and minute, and 86 and 87 the planned ones. Any other
        // id returns false and changes nothing.
        if (1 == variableId) {
            mActualLaborCostHour = (String) variable;
        } else if (2 == variableId) {
            mActualLaborCostMinute = (String) variable;
        } else if (86 == variableId) {
            mPlanedLaborCostHour = (String) variable;
        } else if (87 == variableId) {
            mPlanedLaborCostMinute = (String) variable;
        } else {
            return false;
        }
        // All four ids set the same bit 0x1, which is also the bit invalidateAll sets. Work is
        // never narrowed to the one variable that changed.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends a notice under the very id that was set, then schedules a pass.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 stands for every change, so after construction or after any setter both texts
        // are rebuilt together.
        if ((dirtyFlags & 0x1L) != 0) {
            android.content.res.Resources resources = getRoot().getResources();
            // The hour is the first format argument and the minute the second. For example, hour
            // "7" and minute "45" fill the actual string's arguments in that order, and the
            // planned pair does the same on the next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualText, resources.getString(R.string.daily_report_labor_explain_actual, mActualLaborCostHour, mActualLaborCostMinute));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plannedText, resources.getString(R.string.daily_report_labor_explain_planned, mPlanedLaborCostHour, mPlanedLaborCostMinute));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
            // There is no separate full-rebind bit here: invalidation sets the same 0x1 that the
            // setters use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
