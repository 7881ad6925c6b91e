/*
 * Binds the record detail layout: mapBindings finds its three tagged views (root, toolbar and
 * fragment container) and passes them to the shared toolbar-and-container base class. No variables
 * or observed fields exist, so the dirty-flag cycle only clears itself. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings then resets the flags.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of activity_record_detail_single, constructed by the mapper: the record detail screen's toolbar and page host.
 */
public class ActivityRecordDetailSingleBinding extends ContainerToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The values are the slots that mapBindings fills in the bindings array; slot 0 is the
        // root, which is why 3 is passed as the array size.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public ActivityRecordDetailSingleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRecordDetailSingleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, slot 2 to the fragment container and slot 1 to the
        // toolbar, matching the sViewsWithIds entries above.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (androidx.fragment.app.FragmentContainerView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
        // Clears the tag used to find the root during mapping; setRootTag then records this
        // binding on the root so it can be looked up from the view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityRecordDetailSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityRecordDetailSingleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_detail_single, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityRecordDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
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
