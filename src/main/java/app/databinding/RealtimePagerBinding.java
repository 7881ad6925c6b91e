/*
 * Concrete binding for the realtime layout that passes a click listener and a fixed message to an
 * included error layout. The error layout is an include on the root (slot 0) and sits in slot 1.
 * It is registered as a contained binding, so its field changes return through onFieldChange as
 * bit 0x1. Dirty bits are 0x1 for a child change, 0x2 for a new listener and 0x4 for a full
 * refresh. executeBindings acts on the last two and always runs the child's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import jp.valnoria.ui.realtime.RealtimeBottomSegmentedGroupLayout;

public class RealtimePagerBinding extends RealtimeBinding {
	private static final ViewDataBinding.IncludedLayouts includes;

	private static final SparseIntArray viewIdMap;

	private long dirtyFlags = -1L;

	static {
		includes = new ViewDataBinding.IncludedLayouts(8);
		includes.setIncludes(0, new String[] { "view_holder_error" }, new int[] { 1 }, new int[] { 2131493494 });
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131297185, 2);
		viewIdMap.put(2131297181, 3);
		viewIdMap.put(2131296426, 4);
		viewIdMap.put(2131297853, 5);
		viewIdMap.put(2131297817, 6);
		viewIdMap.put(jp.valnoria.R.id.reloadButton, 7);
	}

	public RealtimePagerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
	}

	private RealtimePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 1 matches the single contained binding; the root in slot 0 becomes
		// contentLayout.
		super(bindingComponent, root, 1, (RealtimeBottomSegmentedGroupLayout)bindings[4], (ConstraintLayout)bindings[0], (ViewPager2)bindings[3], (ConstraintLayout)bindings[2], (ErrorViewHolderBinding)bindings[1], (ProgressBar)bindings[6], (ConstraintLayout)bindings[5], (View)bindings[7]);
		this.contentLayout.setTag(null);
		setContainedBinding(this.errorInclude);
		setRootTag(root);
		invalidateAll();
	}

	private boolean onErrorChanged(ErrorViewHolderBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only observer slot 0 exists; any other ID is rejected.
		if (localFieldId != 0)
			return false;
		return onErrorChanged((ErrorViewHolderBinding)object, fieldId);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.errorInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		// Only variable ID 92 belongs here; its listener is passed down to the error include.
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
			this.dirtyFlags |= 0x2L;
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
		// Example: after setClickListener the flags are 0x2; 0x2 & 0x6 is nonzero, so the listener
		// is passed on, and 0x2 & 0x4 is zero, so the message is not set again.
		if ((dirtyFlags & 0x6L) != 0L)
			this.errorInclude.setClickListener(onClickListener);
		if ((dirtyFlags & 0x4L) != 0L)
			this.errorInclude.setText(getRoot().getResources().getString(2131952790));
		// Runs whether or not this binding's flags were set, so the values given to the child
		// apply in this pass.
		ViewDataBinding.executeBindingsOn(this.errorInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L)
				return true;

		}
		if (this.errorInclude.hasPendingBindings())
			return true;

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only the full-refresh bit is set, and both checks in executeBindings include it.
			this.dirtyFlags = 4L;
		}
		this.errorInclude.invalidateAll();
		requestRebind();
	}
}
