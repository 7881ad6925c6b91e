/*
 * Concrete binding for the main screen that links two included child bindings to its own
 * click-listener variable. mapBindings fills eight slots and inflates the error and empty holders
 * as includes under slot 1. The constructor registers both as contained bindings, so their changes
 * reach onFieldChange and their pending work counts here. executeBindings sets fixed strings on
 * the children on a full refresh, passes the listener to the error include when it or the
 * full-refresh bit is dirty, then always runs the children's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

public class MainFragmentBinding extends MainContentBinding {
	private static final ViewDataBinding.IncludedLayouts includes;

	private static final SparseIntArray viewIdMap;

	private final CoordinatorLayout rootLayout;

	private long dirtyFlags = -1L;

	static {
		includes = new ViewDataBinding.IncludedLayouts(8);
		// Slot 1 holds two includes: the error layout at binding index 2 and the empty layout at
		// index 3, matching the casts in the private constructor.
		includes.setIncludes(1, new String[] { "view_holder_error", "view_holder_empty" }, new int[] { 2, 3 }, new int[] { 2131493494, 2131493349 });
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131298123, 4);
		viewIdMap.put(2131298128, 5);
		viewIdMap.put(2131297182, 6);
		viewIdMap.put(2131297817, 7);
	}

	public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
	}

	private MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 2 reserves one observer slot for each included binding; onFieldChange
		// maps slot 0 to the content include and slot 1 to the error include.
		super(bindingComponent, root, 2, (ConstraintLayout)bindings[0], (FragmentContainerView)bindings[6], (CardBinding)bindings[3], (ErrorViewHolderBinding)bindings[2], (ProgressBar)bindings[7], (Toolbar)bindings[4], (TextView)bindings[5]);
		this.constraintLayout.setTag(null);
		setContainedBinding(this.contentInclude);
		setContainedBinding(this.errorInclude);
		this.rootLayout = (CoordinatorLayout)bindings[1];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	private boolean onEmptyChanged(CardBinding binding, int fieldId) {
		// Field 0 is treated as a change to the whole included binding; it sets bit 0x1 and
		// returns true to report the change as handled.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	private boolean onErrorChanged(ErrorViewHolderBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			if (localFieldId != 1)
				return false;
			return onErrorChanged((ErrorViewHolderBinding)object, fieldId);
		}
		return onEmptyChanged((CardBinding)object, fieldId);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Children get the same owner, so lifecycle-aware values bound inside them follow this
		// screen's lifecycle.
		this.errorInclude.setLifecycleOwner(lifecycleOwner);
		this.contentInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		if (92 == variableId) {
			setClickListener((View.OnClickListener)variable);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(92);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		View.OnClickListener onClickListener = this.clickListener;
		// Bit 0x8 is set only by invalidateAll, so these fixed strings are written on a full
		// refresh and not on every pass.
		if ((dirtyFlags & 0x8L) != 0L) {
			this.contentInclude.setSubtitle(getRoot().getResources().getString(2131953217));
			this.errorInclude.setText(getRoot().getResources().getString(2131952061));
		}
		// 0xc covers bit 0x4 from setClickListener and the full-refresh bit 0x8. Example: flags
		// 0x4 pass the listener on, while flags 0x1 from a child change skip it.
		if ((dirtyFlags & 0xcL) != 0L)
			this.errorInclude.setClickListener(onClickListener);
		// Children run on every pass, even when this binding's own flags are zero, so values set
		// on them above take effect in the same pass.
		ViewDataBinding.executeBindingsOn(this.errorInclude);
		ViewDataBinding.executeBindingsOn(this.contentInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L)
				return true;

		}
		// Pending work in either child makes the whole binding count as pending.
		if (this.errorInclude.hasPendingBindings())
			return true;

		if (this.contentInclude.hasPendingBindings())
			return true;

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Resets the flags to the full-refresh bit alone and invalidates both children before
			// scheduling, so the next pass rewrites the whole tree.
			this.dirtyFlags = 8L;
		}
		this.errorInclude.invalidateAll();
		this.contentInclude.invalidateAll();
		requestRebind();
	}
}
