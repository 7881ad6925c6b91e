/*
 * Hosts a web view in a swipe-refresh layout inside a frame, together with an included layout
 * bound as stateBinding. It has no variables of its own. Its work is forwarding the lifecycle
 * owner, invalidation and pending checks to the include, and marking dirty bit 0x1 when the
 * include reports field 0 changing. It also runs the include's bindings on every pass. Bit 0x2 is
 * the invalidate-all bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public class ErrorHolderWebBinding extends WebviewScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root frame, contains one include placed in slot 1. Slots 2 and 3 hold the
        // refresh layout and the web view, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"view_holder_error_with_close"},
            new int[] {1},
            new int[] {2131493495});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298052, 2);
        sViewsWithIds.put(2131298273, 3);
    }
    private long mDirtyFlags = -1L;

    public ErrorHolderWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorHolderWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (TitleBarBinding) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (MateWebview) bindings[3]
            );
        this.container.setTag(null);
        // Registers the include as a child of this binding, observed as local field 0.
        setContainedBinding(stateBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the include makes this binding report pending too, since the include
        // runs inside this binding's pass.
        if (stateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The include is invalidated along with this binding, so a full rebind refreshes it as
        // well.
        stateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 of the include marks this binding dirty and returns true to request a
     * rebind.
     */
    private boolean onErrorStateChanged(TitleBarBinding stateBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorStateChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs even when only bit 0x1 was set, which is how a change reported by the include gets
        // applied.
        ViewDataBinding.executeBindingsOn(stateBinding);
    }
}
