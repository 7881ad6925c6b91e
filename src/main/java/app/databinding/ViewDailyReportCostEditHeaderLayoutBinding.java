/*
 * Binds the cost edit header. setIconRes, setIconSize and setOnTap store their values in the
 * parent's fields, all marking the same bit 0x1, and each pass hands the three values to
 * tapArea.configure. Because executeBindings ignores which bit was set, any setter call or
 * invalidateAll reconfigures the icon with all current values. The static inflate methods build
 * the binding from the layout resource, and the constructor clears the mapped views' tags before
 * queuing the first pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_daily_report_cost_edit_header_layout, constructed by the mapper; the layout binds only its tagged root.
 */
public class ViewDailyReportCostEditHeaderLayoutBinding extends TapAreaBinding4  {

    /**
     * Both tables are null, so mapBindings collects only views tagged for binding and no views
     * known only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewDailyReportCostEditHeaderLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of mapped views; indices 0 to 4 are cast in the order the parent's
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDailyReportCostEditHeaderLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.valnoria.ui.common.InvisibleTapAreaView) bindings[1], (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIconSize(@Nullable kotlin.Pair iconSize) {
        this.iconSize = iconSize;
        synchronized(this) {
            // All three inputs share one bit, because the pass does not tell them apart.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIconRes(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setOnTap(@Nullable kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onTap) {
        this.onTap = onTap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static ViewDailyReportCostEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null DataBindingComponent, so the new binding gets no component; attachToRoot
        // decides whether the inflated view is added to root.
        return (ViewDailyReportCostEditHeaderLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_daily_report_cost_edit_header_layout, root, attachToRoot, null);
    }
    @NonNull
    public static ViewDailyReportCostEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before configure runs, so a setter called during configure
            // leaves its bit set and queues another pass.
            mDirtyFlags = 0;
        }
        // The row's help icon: its drawable and size, tapped through onTap.
        tapArea.configure(iconRes, iconSize, null, onTap);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
