/*
 * Binds a six-slot row layout to the public fields of ActionRowBinding4. mapBindings fills the
 * slot array using the id map below, and the private constructor hands slots 1 to 5 to the base
 * class. The root LinearLayout in slot 0 is kept privately. No variables are declared, so the
 * binding cycle tracks a single dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding extends ActionRowBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout buttonRow;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each pair maps a view id to its index in the array mapBindings returns. Slot 0 has no
        // entry here.
        sparseIntArray.put(2131298204, 1);
        sViewsWithIds.put(2131298198, 2);
        sViewsWithIds.put(2131298189, 3);
        sViewsWithIds.put(2131297363, 4);
        sViewsWithIds.put(2131297461, 5);
    }

    public ActionButtonsBinding(DataBindingComponent dataBindingComponent, View view) {
        // 6 is the slot count, one more than the highest index in the id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 3, 2 and 1 go to lunch, outside and count. The base constructor's parameter order
        // decides which text view each one becomes.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[4], (ImageButton) objArr[5], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        // Replaced by invalidateAll at the end of the constructor, which sets the only bit this
        // binding uses.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.buttonRow = linearLayout;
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
        // Returns true for any id without storing anything, since no variable fields exist here to
        // receive a value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to push to the views, so running the bindings only marks them
            // clean.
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
            // Value 1 is the only flag. requestRebind then schedules executeBindings, which clears
            // it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
