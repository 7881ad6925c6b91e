/*
 * Binds a four-slot layout to MainScreenBinding2. Slot 0 is a ConstraintLayout. Slots 1 to 3 are a
 * toolbar, a text view and a fragment container, all found through the id map. No variables exist,
 * so the binding cycle only moves one dirty bit between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class HeaderFragmentBinding extends MainScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298123, 1);
        sViewsWithIds.put(2131297941, 2);
        sViewsWithIds.put(2131297182, 3);
    }

    public HeaderFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the slot count, with indices 0 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private HeaderFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order, not slot order: slot 3 comes before slots
        // 2 and 1. Reordering the casts would hand a view to the wrong field or fail the cast.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (FragmentContainerView) objArr[3], (TextView) objArr[2], (Toolbar) objArr[1]);
        this.dirtyFlags = -1L;
        // layout is set by super, so its tag can only be cleared after the base constructor
        // returns.
        this.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the bindings clean, since there are no values to apply.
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
            // Value 1 is the only bit. The rebind request leads to executeBindings, which resets
            // it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
