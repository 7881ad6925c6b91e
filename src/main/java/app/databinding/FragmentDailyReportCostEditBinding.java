/*
 * Binds the cost edit screen's root and hands its nineteen other slots to the superclass, one of
 * them the included error holder. Only the error text is bound: executeBindings sets the common
 * error string on the included binding and runs its bindings at once, and setVariable takes no
 * variable id. A lifecycle owner given to this binding is passed on to the include.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of fragment_daily_report_cost_edit, constructed by the mapper; the layout binds only its tagged root.
 */
public class FragmentDailyReportCostEditBinding extends databinding.DailyReportCostEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // The error holder is included under the root and fills slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Twenty slots in all. The include under root index 0 is placed at slot 7, which the
        // constructor casts to the error holder binding rather than to a view.
        sIncludes.setIncludes(0, new String[] {"view_holder_error"}, new int[] {7}, new int[] {R.layout.view_holder_error});
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDailyReportCostEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots by tag and places the include by the table above; slot 0 is
        // the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDailyReportCostEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1], (View) bindings[2], (View) bindings[3]
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]
            , (app.databinding.ErrorViewHolderBinding) bindings[7], (View) bindings[8], (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            // Clears the tags of the views in slots 1 to 19. Slot 7 holds the included binding,
            // not a view, and is passed over.
            if (i != 7 && bindings[i] instanceof View) ((View) bindings[i]).setTag(null);
        }
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnDateClick(@Nullable View.OnClickListener onDateClick) {
        // Only stores the listener in the inherited field. No dirty bit is set, and
        // executeBindings here does not read it.
        this.mOnDateClick = onDateClick;
    }

    @NonNull
    public static FragmentDailyReportCostEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentDailyReportCostEditBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_report_cost_edit, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentDailyReportCostEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled; the only bound value is the fixed error text.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error holder gets the same owner, so its LiveData observation follows this
        // screen's lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs on every bind, whichever bits were set; the text is the common_error string from
        // the root's resources.
        layoutError.setText(getRoot().getResources().getString(R.string.common_error));
        // Executes the include's pending bindings now, so the text set above is on screen within
        // this same pass.
        executeBindingsOn(layoutError);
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
            // One bit is enough here, since executeBindings never tests individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
