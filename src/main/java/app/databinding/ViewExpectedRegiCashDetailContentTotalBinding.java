/*
 * Binds the total row of the expected register cash detail. The constructor passes three mapped
 * views to the SummaryBinding5 constructor, then marks itself dirty and requests a rebind. Nothing
 * is bound: setVariable and onFieldChange always return false, and executeBindings only clears the
 * dirty flags, so a rebind changes no view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_expected_regi_cash_detail_content_total, constructed by the mapper: the root row (container) with its
 * title (binding_1) and value (binding_2) texts.
 */
public class ViewExpectedRegiCashDetailContentTotalBinding extends SummaryBinding5 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewExpectedRegiCashDetailContentTotalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the layout tree. With no includes and no id-only
        // views, slot 0 is the root row and slots 1 and 2 are the two texts that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewExpectedRegiCashDetailContentTotalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        // Clears the binding tags the layout put on these views before the root is tagged with
        // this binding.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewExpectedRegiCashDetailContentTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewExpectedRegiCashDetailContentTotalBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_expected_regi_cash_detail_content_total, root, attachToRoot, null);
    }
    @NonNull
    public static ViewExpectedRegiCashDetailContentTotalBinding inflate(@NonNull LayoutInflater inflater) {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer as soon as the super constructor
     * returns, so the constructor's invalidateAll then narrows it to 0x1. hasPendingBindings stays
     * true until executeBindings sets it to 0.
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
