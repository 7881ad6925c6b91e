/*
 * Binding for the linkage header, whose root is itself the TextView the SimpleTextBinding2
 * constructor receives. It takes no variables and executeBindings sets nothing, so any text comes
 * from the layout or from callers using the inherited textView field. The dirty flag only tracks
 * whether a pass is owed since the last invalidateAll.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of daily_report_cost_setting_list_linkage_header, constructed by the mapper; the root is the section TextView.
 */
public class DailyReportCostSettingListLinkageHeaderBinding extends SimpleTextBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DailyReportCostSettingListLinkageHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root TextView is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DailyReportCostSettingListLinkageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to TextView, so a root of another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clearing the binding tag after mapping leaves the view's tag free for other use.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DailyReportCostSettingListLinkageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component is passed rather than the default one.
        return (DailyReportCostSettingListLinkageHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.daily_report_cost_setting_list_linkage_header, root, attachToRoot, null);
    }
    @NonNull
    public static DailyReportCostSettingListLinkageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is rejected, so this binding has no settable variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at first, narrowed to 0x1 by the constructor, then cleared by each executeBindings.
     */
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
