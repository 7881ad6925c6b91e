/*
 * Ties the daily report list's swipe-to-refresh to the view model. A pull calls
 * reloadDailyReports, and the view model's isRefreshing LiveData, watched as local field 0, drives
 * the spinner. Setting the view model or a change in isRefreshing marks a dirty bit;
 * executeBindings then re-reads the LiveData, re-registers it and pushes its value to the layout.
 * The banner, list and add button are looked up by id and left to callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of fragment_daily_report_list (the daily report feed), constructed by the mapper: the delay banner,
 * the pull-to-refresh list and the add button. Pull-to-refresh reloads the view model's reports; the spinner shows
 * its isRefreshing. Dirty bits: 0x1 isRefreshing changed, 0x2 view model set, 0x4 full rebind.
 */
public class FragmentDailyReportListBinding extends androidx.databinding.ViewDataBinding implements app.callback.RefreshCallbacks.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /** The OES-delay banner; callers show or hide its root. */
    @NonNull
    public final AppBarBinding delayBanner;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final View addButton;

    @Nullable
    protected dailyreport.note.DailyReportViewModel viewModel;

    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public FragmentDailyReportListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is tagged, so mapBindings fills one slot; the other views are found by id
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentDailyReportListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one local observable field: the isRefreshing LiveData
        // tracked by updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The banner's binding is attached to the view already inflated under the root rather than
        // inflating a new one.
        this.delayBanner = AppBarBinding.bind(root.findViewById(R.id.delayBanner));
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.addButton = root.findViewById(R.id.addButton);
        setRootTag(root);
        // The refresh callback is built with this binding and id 1; onRefresh below does not read
        // the id. The callback is set on the layout on the first full rebind.
        this.refreshListener = new app.callback.RefreshCallbacks(this, 1);
        invalidateAll();
    }

    public void setViewModel(@Nullable dailyreport.note.DailyReportViewModel viewModel) {
        // A null view model is accepted; executeBindings then unregisters the LiveData and shows
        // no spinner.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId) {
        dailyreport.note.DailyReportViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With no view model the pull reloads nothing, yet the spinner state is still re-read
            // below.
            viewModel.reloadDailyReports();
        }
        // The reload leaves isRefreshing as it is: the spinner the pull started goes back to it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public dailyreport.note.DailyReportViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentDailyReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentDailyReportListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_report_list, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentDailyReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Called when the registered isRefreshing LiveData changes. Returning true makes the base
     * class schedule a rebind, and bit 0x1 makes executeBindings re-read the value.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's isRefreshing.
        if (localFieldId == 0 && fieldId == jp.valnoria.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled; the view model comes only through setViewModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dailyreport.note.DailyReportViewModel viewModel = this.viewModel;
        boolean refreshing = false;
        // Any of the three bits re-reads isRefreshing. Example: after setViewModel the flags are
        // 0x2, so the new view model's LiveData replaces the old one in slot 0. A null value or a
        // null view model gives false.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<Boolean> isRefreshing = viewModel != null ? viewModel.isRefreshing() : null;
            updateLiveDataRegistration(0, isRefreshing);
            refreshing = safeUnbox(isRefreshing != null ? isRefreshing.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind, which the constructor's
            // invalidateAll triggers once.
            this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Pushes the value read above even when it has not changed, which is what resets a
            // spinner started by the user's pull.
            this.swipeRefreshLayout.setRefreshing(refreshing);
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
            // 0x4 alone is enough: it passes both the 0x7 and 0x4 tests, so the first bind
            // attaches the listener and sets the spinner.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
