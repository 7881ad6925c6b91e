/*
 * Attaches tap listeners to three cells of a settings grid and sets nothing else on screen. Each
 * setter keeps its listener, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits and sets a listener only on each cell whose own bit, or the
 * full-rebind bit 0x8, is present.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the account screen's settings grid (AccountSettingGridBindingModel): target setting, cost
 * setting and focus-menu report setting, each cell calling its own tap listener. Bits of
 * mDirtyFlags: 0x1 target, 0x2 cost, 0x4 focus-menu report, 0x8 full rebind.
 */
public class ViewHolderEpoxyAccountSettingGridBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView targetSettingCell;

    @NonNull
    public final TextView costSettingCell;

    @NonNull
    public final TextView talraDorReportSettingCell;

    @Bindable
    protected View.OnClickListener mTargetSettingTapListener;

    @Bindable
    protected View.OnClickListener mCostSettingTapListener;

    @Bindable
    protected View.OnClickListener mTalraDorReportSettingTapListener;

    private long mDirtyFlags = -1L;

    public ViewHolderEpoxyAccountSettingGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped. Slot 0 is the LinearLayout root, and slots 1 to 3 are the target,
        // cost and report cells, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewHolderEpoxyAccountSettingGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.targetSettingCell = (TextView) bindings[1];
        this.targetSettingCell.setTag(null);
        this.costSettingCell = (TextView) bindings[2];
        this.costSettingCell.setTag(null);
        this.talraDorReportSettingCell = (TextView) bindings[3];
        this.talraDorReportSettingCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is left after construction, and each of the three masks contains it, so the
            // first pass attaches all three listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 113, 18 and 32 are compared as literals and match the ids each setter notifies with.
        // An unmatched id returns false.
        if (113 == variableId) {
            setTargetSettingTapListener((View.OnClickListener) variable);
        } else if (18 == variableId) {
            setCostSettingTapListener((View.OnClickListener) variable);
        } else if (32 == variableId) {
            setTalraDorReportSettingTapListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTargetSettingTapListener(@Nullable View.OnClickListener listener) {
        this.mTargetSettingTapListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    public void setCostSettingTapListener(@Nullable View.OnClickListener listener) {
        this.mCostSettingTapListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    public void setTalraDorReportSettingTapListener(@Nullable View.OnClickListener listener) {
        this.mTalraDorReportSettingTapListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and then zeroing it under the lock means a setter that fires
            // mid-pass leaves its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Masks 0x9, 0xa and 0xc pair each listener's bit with 0x8. Example:
        // setCostSettingTapListener alone gives flags 0x2, and 0x2 & 0xa is nonzero, so only the
        // cost cell is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener is passed straight through, which removes any click handler the cell
            // had.
            this.targetSettingCell.setOnClickListener(mTargetSettingTapListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.costSettingCell.setOnClickListener(mCostSettingTapListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.talraDorReportSettingCell.setOnClickListener(mTalraDorReportSettingTapListener);
        }
    }
}
