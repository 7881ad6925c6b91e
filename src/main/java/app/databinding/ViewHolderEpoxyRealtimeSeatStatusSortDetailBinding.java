/*
 * Shows or hides a row according to a single Boolean. Id 61 stores the Boolean and schedules a
 * pass. executeBindings sets the root's visibility from it on every pass, without testing the
 * dirty bits.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_realtime_seat_status_sort_detail, constructed by the mapper; the layout binds only its tagged root.
 */
public class ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one tagged view, the root frame, is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_realtime_seat_status_sort_detail, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 61 is handled. A value that is not a Boolean fails the cast, while null is
        // stored as is.
        if (61 != variableId) return false;
        isVisible = (Boolean) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared but never read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Boolean.TRUE.equals avoids unboxing a null. Only TRUE shows the root; FALSE or null
        // hides it with GONE, so it takes no space.
        mboundView0.setVisibility(Boolean.TRUE.equals(isVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    /**
     * Stays null until id 61 is set, so the row starts hidden on the first pass.
     */
    private Boolean isVisible;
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
            // Any set bit leads to the same full visibility update.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
