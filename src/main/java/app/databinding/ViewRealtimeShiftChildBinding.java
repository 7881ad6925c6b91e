/*
 * Binds the view_realtime_shift_child layout without any variables. The title TextView and the
 * ConstraintLayout container are passed up to TitleBinding, which exposes them as title and
 * container. setVariable refuses every id, and executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_realtime_shift_child, constructed by the mapper; the title TextView is found by its tag at slot 1, the
 * container the group's timeline is added to (under the title) at slot 2.
 */
public class ViewRealtimeShiftChildBinding extends TitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewRealtimeShiftChildBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told three slots, one more than the highest tag index; with fewer,
        // reading bindings[2] for the container would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRealtimeShiftChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // The root at slot 0 is kept in no field, so its tag is cleared through a cast; the
        // inherited container and title fields exist only after super returns, so their tags are
        // cleared after it.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewRealtimeShiftChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewRealtimeShiftChildBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_realtime_shift_child, root, attachToRoot, null);
    }
    @NonNull
    public static ViewRealtimeShiftChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for every id tells callers that this layout accepts no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this pass only marks the binding clean, and hasPendingBindings
        // turns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at the start, so the binding reports pending work until executeBindings has
     * run once.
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
