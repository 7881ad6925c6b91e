/*
 * Inflates view_manual_input_sales_layout and hands its PreImeEditText and label TextView to
 * EditTextBinding2. With no variables or expressions, binding passes only manage the dirty flag:
 * every bit set at the start, 0x1 after invalidateAll, zero after executeBindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_manual_input_sales_layout, constructed by the mapper; the edit text and its label are found by their tags at slots 1 and 2.
 */
public class ViewManualInputSalesLayoutBinding extends EditTextBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewManualInputSalesLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then the edit text and the label. The root is mapped but not
        // kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewManualInputSalesLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the layout's tagged views are of other types.
        super(bindingComponent, root, 0
            , (jp.valnoria.ui.dailyreport.cost.PreImeEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Both tags are cleared once mapping is done; setRootTag stores this binding on the root.
        this.editText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewManualInputSalesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewManualInputSalesLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_manual_input_sales_layout, root, attachToRoot, null);
    }
    @NonNull
    public static ViewManualInputSalesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the root to a view tree itself.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
