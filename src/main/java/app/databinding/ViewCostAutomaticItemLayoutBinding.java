/*
 * Binds the automatic cost row's help icon. setPageIndex, setViewModel and setListener each store
 * a value, set one bit and request a rebind, and executeBindings passes all three values to
 * TapAreaViewKt.bindTapArea. The label, amount and category views are only mapped and untagged
 * here, and nothing in this class writes their contents. The tap area is held in a private field,
 * while the other three views go to the parent's constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.TapAreaViewKt;
import jp.valnoria.ui.common.InvisibleTapAreaView;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Binding of view_cost_automatic_item_layout (AircardCostBinding), constructed by the mapper: the label (binding_1),
 * the help icon's tap area (binding_2, taking pageIndex, viewModel and listener as SummaryDetailBindingImpl's does),
 * the category badge (binding_3) and the amount (binding_4). Bits of mDirtyFlags: 0x1 pageIndex, 0x2 viewModel,
 * 0x4 listener, 0x8 full rebind.
 */
public class ViewCostAutomaticItemLayoutBinding extends AircardCostBinding  {

    @NonNull
    private final InvisibleTapAreaView tapArea;

    public ViewCostAutomaticItemLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ViewCostAutomaticItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.tapArea = (InvisibleTapAreaView) bindings[2];
        this.tapArea.setTag(null);
        this.label.setTag(null);
        this.amount.setTag(null);
        this.costCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter notifies; any other id returns false.
        if (39 == variableId) {
            setViewModel((Pair) variable);
        } else if (40 == variableId) {
            setPageIndex((Integer) variable);
        } else if (41 == variableId) {
            setListener((Function1<View, kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {
        this.mPageIndex = pageIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Pair viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void setListener(@Nullable Function1<View, kotlin.Unit> listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock after the snapshot, so a setter that races the
            // pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        // 0xf covers all four bits, so a change to any one input calls bindTapArea again with all
        // three. For example, setListener alone gives 0x4 & 0xf = 0x4.
        if ((dirtyFlags & 0xfL) != 0) {
            TapAreaViewKt.bindTapArea(this.tapArea, mPageIndex, mViewModel, null, mListener);
        }
    }
    /**
     * Field initializers run before the constructor body, so all bits are set until invalidateAll
     * narrows them to 0x8.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
