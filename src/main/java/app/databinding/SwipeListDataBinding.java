/*
 * Connects a SwipeRefreshLayout to a NotificationViewModel in both directions. A pull calls
 * onRefresh, which asks the current model to refresh. The model's refreshing LiveData is observed
 * at local field 0, and each change sets a dirty bit so that executeBindings copies the value into
 * the spinner. A new model re-registers the observer on that model's LiveData and reapplies the
 * state. The refresh listener is attached only during the initial binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.RefreshCallbacks;
import app.notification.viewmodel.NotificationViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class SwipeListDataBinding extends SwipeListBinding implements RefreshCallbacks.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the recycler view, slot 1, is found by id. Slot 0 is the SwipeRefreshLayout.
        sparseIntArray.put(2131297843, 1);
    }

    public SwipeListDataBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SwipeListDataBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 tells the base class there is one observed local field: the refreshing LiveData
        // registered at index 0.
        super(dataBindingComponent, view, 1, (EpoxyRecyclerView) objArr[1], (SwipeRefreshLayout) objArr[0]);
        this.dirtyFlags = -1L;
        this.swipeRefresh.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first executeBindings can attach it.
        this.onRefreshListener = new RefreshCallbacks(this, 1);
        invalidateAll();
    }

    private boolean onRefreshingChanged(androidx.lifecycle.LiveData liveData, int i) {
        // Property id 0 is the only one handled. Returning true signals that a rebind is needed.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the refreshing LiveData registered in executeBindings.
        if (i != 0) {
            return false;
        }
        return onRefreshingChanged((androidx.lifecycle.LiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // 154 is the only variable id accepted.
        if (154 != i) {
            return false;
        }
        setViewModel((NotificationViewModel) obj);
        return true;
    }

    @Override // app.databinding.SwipeListBinding
    public void setViewModel(@Nullable NotificationViewModel notificationViewModel) {
        this.viewModel = notificationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override // app.callback.RefreshCallbacks.RefreshCallback
    public final void onRefresh(int i) {
        // Reads the model when the pull happens. With no model set, the pull calls nothing.
        NotificationViewModel notificationViewModel = this.viewModel;
        if (notificationViewModel != null) {
            notificationViewModel.refresh();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        Boolean bool;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationViewModel notificationViewModel = this.viewModel;
        // Bit 0: refreshing state changed, bit 1: view model changed, bit 2: initial binding
        long j2 = j & 7;
        boolean z = false;
        if (j2 != 0) {
            androidx.lifecycle.LiveData refreshing = notificationViewModel != null ? notificationViewModel.getRefreshing() : null;
            // Registering at index 0 makes later value changes arrive in onFieldChange with local
            // id 0.
            updateLiveDataRegistration(0, refreshing);
            if (refreshing != null) {
                bool = (Boolean) refreshing.getValue();
            } else {
                bool = null;
            }
            // A null model, a null LiveData or a null value all unbox to false, so the spinner is
            // turned off.
            z = ViewDataBinding.safeUnbox(bool);
        }
        // Only the initial bit attaches the listener, so a model change does not reattach it.
        if ((j & 4) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.onRefreshListener);
        }
        if (j2 != 0) {
            // For example, flags 2 after setViewModel give j2 = 2, so the spinner takes the new
            // model's value.
            this.swipeRefresh.setRefreshing(z);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 falls inside mask 7 and the listener check, so the first pass does both.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
