/*
 * Shows or hides a placeholder row according to a section's view type. setVariable stores the type
 * for id 155 and schedules a pass. executeBindings does not look at which bits are set; it always
 * recomputes the root's visibility from the stored type. The root frame is the only bound view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_realtime_not_show_data, constructed by the mapper; the layout binds only its tagged root.
 */
public class ViewHolderEpoxyRealtimeNotShowDataBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewHolderEpoxyRealtimeNotShowDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one tagged view, the root, is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyRealtimeNotShowDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyRealtimeNotShowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyRealtimeNotShowDataBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_realtime_not_show_data, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyRealtimeNotShowDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 155 is accepted. A value of another type fails the cast, and no property-change
        // notice is sent, only a rebind request.
        if (155 != variableId) return false;
        viewType = (app.status.ViewType) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are only cleared, and every pass sets the visibility. For example, SUCCESS
        // hides the row, while NOT_ACTIVE, any other type, or a null type before the variable is
        // set all show it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The row stands in for the section's data whenever that data is not shown.
        mboundView0.setVisibility(viewType == app.status.ViewType.SUCCESS ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    /**
     * Stays null until id 155 is set, and a null type counts as not SUCCESS.
     */
    private app.status.ViewType viewType;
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
            // Setting any bit is enough to get a pass, because executeBindings never tests which
            // bit is set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
