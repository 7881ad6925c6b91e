/*
 * Binding for the cost name input layout. It maps a root FrameLayout and an EditText into a
 * two-slot array and passes both to the EditTextBinding constructor. It declares no variables and
 * executeBindings applies nothing, so callers work with the input directly through the inherited
 * fields. The dirty flag only records whether invalidateAll has run since the last pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of daily_report_cost_setting_detail_cost_name_input, constructed by the mapper; the input is found by its tag at slot 1.
 */
public class DailyReportCostSettingDetailCostNameInputBinding extends EditTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DailyReportCostSettingDetailCostNameInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the tagged input at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DailyReportCostSettingDetailCostNameInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the EditText before the FrameLayout, so slot 1 is passed
        // ahead of slot 0.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The binding tags on both views are cleared once the views are captured, leaving the tags
        // free for other use.
        this.input.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DailyReportCostSettingDetailCostNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component rather than the default one.
        return (DailyReportCostSettingDetailCostNameInputBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.daily_report_cost_setting_detail_cost_name_input, root, attachToRoot, null);
    }
    @NonNull
    public static DailyReportCostSettingDetailCostNameInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, and setting one always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones value is cut to 0x1 by the constructor's invalidateAll and to 0 by the first
     * executeBindings.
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
