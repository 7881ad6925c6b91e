/*
 * Binds the transfer calendar header row layout. The root FrameLayout comes from the mapped array,
 * while the seven day cells are found by id under the root. Each cell is wrapped with
 * SingleTextBinding.bind and handed to the IconGroupBinding constructor. No variable is accepted
 * and executeBindings only clears the dirty bit, so this class itself writes no content into the
 * row or its cells.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_transfer_calendar_header_row, constructed by the mapper; its seven day cells are the
 * included text views of {@link IconGroupBinding}.
 */
public class ViewHolderEpoxyTransferCalendarHeaderRowBinding extends IconGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewHolderEpoxyTransferCalendarHeaderRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped, the root at index 0; the day cells are not taken from this
        // array but looked up by id in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyTransferCalendarHeaderRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments are evaluated before the base constructor runs, in order icon_one
        // through icon_seven, so each cell is looked up in the inflated root before any field of
        // this class is set.
        super(bindingComponent, root, 0,
                SingleTextBinding.bind(root.findViewById(R.id.icon_one)), SingleTextBinding.bind(root.findViewById(R.id.icon_two)),
                SingleTextBinding.bind(root.findViewById(R.id.icon_three)), SingleTextBinding.bind(root.findViewById(R.id.icon_four)),
                SingleTextBinding.bind(root.findViewById(R.id.icon_five)), SingleTextBinding.bind(root.findViewById(R.id.icon_six)),
                SingleTextBinding.bind(root.findViewById(R.id.icon_seven)));
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a rebind; that pass only clears the bit, leaving
        // hasPendingBindings false afterwards.
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyTransferCalendarHeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyTransferCalendarHeaderRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_transfer_calendar_header_row, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyTransferCalendarHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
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
