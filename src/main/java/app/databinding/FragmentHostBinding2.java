/*
 * Binds an eleven-slot layout to the fields of DayOfWeekJalbeTixBinding. mapBindings fills the
 * slot array from the id map. The private constructor turns slots 2 and 3 into nested bindings,
 * casts the remaining slots to their view types, and keeps slot 0 privately as contentLayout.
 * Because no variables are declared, the binding cycle only tracks one dirty bit, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentHostBinding2 extends DayOfWeekJalbeTixBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout contentLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 hold views that get their own nested bindings. Slots 0 and 1 have no entry
        // in this map.
        sparseIntArray.put(2131296363, 2);
        sViewsWithIds.put(2131296406, 3);
        sViewsWithIds.put(2131298123, 4);
        sViewsWithIds.put(2131297182, 5);
        sViewsWithIds.put(2131297596, 6);
        sViewsWithIds.put(2131297493, 7);
        sViewsWithIds.put(2131298182, 8);
        sViewsWithIds.put(2131296450, 9);
        sViewsWithIds.put(2131297602, 10);
    }

    public FragmentHostBinding2(DataBindingComponent dataBindingComponent, View view) {
        // 11 slots, with indices 0 to 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentHostBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // A null slot gives a null nested binding, so bind is only called on a view that
        // mapBindings found. The remaining casts follow the base constructor's parameter order,
        // not slot order.
        super(dataBindingComponent, view, 0, objArr[2] != null ? ButtonRowBinding.bind((View) objArr[2]) : null, objArr[3] != null ? DualTextBinding.bind((View) objArr[3]) : null, (Button) objArr[9], (FragmentContainerView) objArr[5], (ImageView) objArr[7], (LinearLayout) objArr[1], (LinearLayout) objArr[6], (LinearLayout) objArr[10], (Toolbar) objArr[4], (TextView) objArr[8]);
        this.dirtyFlags = -1L;
        // contentEmpty is a base-class field, so it is only set once super has returned.
        this.contentEmpty.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id and stores nothing, because this binding has no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views, so this only clears the dirty bit.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the single flag. requestRebind schedules executeBindings to clear it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
