/*
 * Binds the summary item customisation screen to a SummaryViewModel so that the progress overlay
 * follows the model's loading LiveData. setPresenter and a LiveData change each set a dirty bit
 * and request a rebind. executeBindings then takes a snapshot of the bits, re-registers the
 * current loading LiveData as local field 0 and sets the overlay's visibility. mapBindings finds
 * the views through sViewsWithIds and hands them to the RecyclerListBinding base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.factory.SummaryViewModel;
import jp.valnoria.R;

/**
 * Binding of activity_store_summary_item_customize (the summary item customisation screen), constructed by the
 * mapper: toolbar with the save text, the item list, and the progress overlay shown while the presenter saves.
 */
public class ActivityStoreSummaryItemCustomizeBinding extends RecyclerListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.spinner, 6);
    }

    public ActivityStoreSummaryItemCustomizeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStoreSummaryItemCustomizeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by their sViewsWithIds positions, not in id order: slot 5 (the view
        // tagged progressBar) is cast to FrameLayout and slot 6 (tagged spinner) to ProgressBar.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[5], (android.widget.LinearLayout) bindings[1],
            (android.widget.ProgressBar) bindings[6], (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4],
            (androidx.appcompat.widget.Toolbar) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityStoreSummaryItemCustomizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityStoreSummaryItemCustomizeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_summary_item_customize, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityStoreSummaryItemCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public void setPresenter(SummaryViewModel summaryViewModel) {
        this.presenter = summaryViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new presenter, bit 0x1 a loading change and bit 0x4 a full
            // invalidation.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the presenter's loading status.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any flag set while the bindings
            // run, so it is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loading = presenter != null ? presenter.getLoadingStatus() : null;
        // Re-registering on every pass moves the observer to the new presenter's LiveData, or
        // drops it when the presenter or its LiveData is null.
        updateLiveDataRegistration(0, loading);
        if ((dirtyFlags & 0x7L) != 0) {
            // A null presenter, a null LiveData and a null value all count as not loading; for
            // example, setPresenter(null) sets 0x2, the 0x7 mask matches, and the overlay becomes
            // GONE.
            boolean shown = loading != null && Boolean.TRUE.equals(loading.getValue());
            progressBar.setVisibility(shown ? View.VISIBLE : View.GONE);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
