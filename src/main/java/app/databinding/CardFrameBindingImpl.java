/*
 * Concrete card-frame binding. mapBindings fills two slots: slot 0 holds the root
 * ConstraintLayout, and slot 1 holds the divider, found through the single sViewsWithIds entry.
 * The layout has no bound variables, so a binding pass only clears the flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardFrameBindingImpl extends CardFrameBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Non-zero while a pass is pending.
	 */
	private long dirtyFlags;

	public CardFrameBindingImpl(
			DataBindingComponent component,
			View root
	) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
	}

	private CardFrameBindingImpl(
			DataBindingComponent component,
			View root,
			Object[] bindings
	) {
		// Slot order must match the parent's parameters: the layout first, the divider second.
		super(component, root, 0, (ConstraintLayout) bindings[0], (View) bindings[1]);
		this.dirtyFlags = -1L;
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and requests the first pass; hasPendingBindings stays true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
			return;
		}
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
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(
			int variableId,
			Object value
	) {
		return true;
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId
	) {
		return false;
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297574, 1);
	}
}
