/*
 * Concrete StoreSegmentedBinding with no variables or observed fields. It maps six binding slots,
 * wraps three of them as included-layout bindings, and keeps only a single full-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.valnoria.ui.dalletia.bottomsegmented.DalleTiaSegmentedGroupLayout;

public class StoreSegmentedBindingImpl extends StoreSegmentedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Every child is found by id: slots 1 to 3 hold the roots of the included layouts, slot 4
        // the pager and slot 5 the segmented group, while slot 0 is the root.
        sViewsWithIds.put(2131296410, 1);
        sViewsWithIds.put(2131297755, 2);
        sViewsWithIds.put(2131296363, 3);
        sViewsWithIds.put(2131297784, 4);
        sViewsWithIds.put(2131297931, 5);
    }

    public StoreSegmentedBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoreSegmentedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot order: slot 3 becomes
        // peldeMexBanner, slot 1 noticeDateBanner and slot 2 updateDateBanner, each null if its
        // slot is empty.
        super(bindingComponent, root, 0,
                bindings[3] != null ? ButtonRowBinding.bind((View) bindings[3]) : null,
                bindings[1] != null ? ListHeaderBinding.bind((View) bindings[1]) : null,
                bindings[2] != null ? AppBarBinding.bind((View) bindings[2]) : null,
                (ViewPager2) bindings[4],
                (DalleTiaSegmentedGroupLayout) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a rebind only clears the flag that hasPendingBindings
        // checks.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag this binding uses, marking a pending full rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
