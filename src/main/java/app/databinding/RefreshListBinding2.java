/*
 * Binding for a swipe-to-refresh list driven by a CashFlowViewModel. Setting the view model
 * (variable id 154) marks bit 2, and a change in the model's loading LiveData marks bit 1 through
 * onFieldChange; invalidateAll marks bit 4. executeBindings reads and clears these bits under the
 * lock, re-subscribes to the loading LiveData and pushes its value into the SwipeRefreshLayout. A
 * user pull reaches onRefresh, which asks the current view model to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.callback.RefreshCallbacks;
import app.regi.CashFlowViewModel;

public class RefreshListBinding2 extends CashFlowListBinding implements RefreshCallbacks.RefreshCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bit 1 means the loading value changed, bit 2 means the view model was replaced, and bit 4
	 * means a full rebind.
	 */
	private long dirtyFlags;
	private final SwipeRefreshLayout.OnRefreshListener refreshListener;
	private final ConstraintLayout rootLayout;

	public RefreshListBinding2(
			DataBindingComponent component,
			View root
	) {
		this(
				component,
				root,
				ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds)
		);
	}

	private RefreshListBinding2(
			DataBindingComponent component,
			View root,
			Object[] bindings
	) {
		// The 1 tells ViewDataBinding to track one observed local field: the loading LiveData
		// registered at index 0.
		super(
				component,
				root,
				1,
				(EpoxyRecyclerView) bindings[2],
				(SwipeRefreshLayout) bindings[1]
		);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.swipeRefresh.setTag(null);
		setRootTag(root);
		// Built once, so the same listener instance is attached on every full bind.
		this.refreshListener = new RefreshCallbacks(this, 1);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		boolean isRefreshing;
		long dirty;
		// Copying and clearing the bits under the lock means a setter that runs during the pass
		// marks bits for the next pass instead of losing them.
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		CashFlowViewModel viewModel = this.viewModel;
		if ((dirty & 7L) != 0L) {
			LiveData<Boolean> loading = null;
			if (viewModel != null) {
				loading = viewModel.getLoading();
			}
			// Registering again at index 0 moves observation to the current view model's LiveData;
			// passing null drops the previous one.
			updateLiveDataRegistration(0, loading);
			// A null view model, a null LiveData or a null value all unbox to false, which hides
			// the spinner; a LiveData holding true sets refreshing to true.
			boolean value = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
			isRefreshing = value;
		} else isRefreshing = false;
		// The refresh listener is attached only on the initial full bind
		if ((dirty & 4L) != 0L)
			this.swipeRefresh.setOnRefreshListener(this.refreshListener);
		if ((dirty & 7L) != 0L)
			this.swipeRefresh.setRefreshing(isRefreshing);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(
			int variableId,
			Object value
	) {
		boolean isHandled = true;
		// 154 is the view model's variable id; any other id returns false and stores nothing.
		if (154 == variableId) {
			setViewModel((CashFlowViewModel) value);
		} else {
			isHandled = false;
		}
		return isHandled;
	}

	@Override
	public void setViewModel(
			CashFlowViewModel viewModel
	) {
		this.viewModel = viewModel;
		synchronized (this) {
			// OR-ing keeps the other pending bits; notifyPropertyChanged informs observers of this
			// binding before the rebind is scheduled.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(154);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId
	) {
		// Only local field 0, the loading LiveData, is observed; changes reported under any other
		// id are ignored.
		if (localFieldId != 0) {
			return false;
		}
		return onLoadingChanged((LiveData<Boolean>) object, fieldId);
	}

	@Override
	public final void onRefresh(
			int sourceId
	) {
		CashFlowViewModel viewModel = this.viewModel;
		// A pull before any view model is set does nothing.
		if (viewModel != null) {
			viewModel.refresh();
		}
	}

	private boolean onLoadingChanged(
			LiveData<Boolean> loading,
			int fieldId
	) {
		// Field id 0 signals that the LiveData value as a whole changed; bit 1 makes the next pass
		// re-read it, and returning true asks ViewDataBinding for that pass.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the list view is found by id, at slot 2; slots 0 and 1 hold the root and the
		// SwipeRefreshLayout.
		sViewsWithIds.put(2131297843, 2);
	}
}
