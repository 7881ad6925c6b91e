/*
 * Concrete binding for the button panel. The public constructor has ViewDataBinding.mapBindings
 * fill an eight-slot array from the inflated tree, using sViewsWithIds to place views with ids
 * into slots 2 to 7; slots 0 and 1 hold the two LinearLayouts. The private constructor hands the
 * views to the abstract parent and wraps each included row in its own binding. The layout has no
 * bound variables, so the dirty flag only records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPanelBindingImpl extends ButtonPanelBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Non-zero means a binding pass is pending; after construction, 1 is the only value ever set.
	 */
	private long dirtyFlags;
	private final LinearLayout rootLayout4;
	private final LinearLayout rootLayout5;

	public ButtonPanelBindingImpl(
			DataBindingComponent component,
			View root
	) {
		this(
				component,
				root,
				ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds)
		);
	}

	private ButtonPanelBindingImpl(
			DataBindingComponent component,
			View root,
			Object[] bindings
	) {
		// A row is wrapped only when its view was found; a missing slot leaves that row field null
		// instead of failing inside bind.
		super(component, root, 0, (Button) bindings[7], bindings[2] != null ? ThreeTextRowBinding.bind((View) bindings[2]) : null, bindings[3] != null ? TwoLabelItemBinding.bind((View) bindings[3]) : null, bindings[4] != null ? TwoLabelItemBinding.bind((View) bindings[4]) : null, bindings[5] != null ? TwoLabelItemBinding.bind((View) bindings[5]) : null, (TextView) bindings[6]);
		this.dirtyFlags = -1L;
		this.rootLayout4 = (LinearLayout) bindings[0];
		// Slots 0 and 1 have no entry in sViewsWithIds; their tags are cleared once they are
		// mapped.
		this.rootLayout4.setTag(null);
		this.rootLayout5 = (LinearLayout) bindings[1];
		this.rootLayout5.setTag(null);
		// Registers this binding on the root view so ViewDataBinding can find it from the root.
		setRootTag(root);
		// Sets the pending flag and schedules the first pass.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound, so a pass only clears the pending flag; hasPendingBindings then
		// reports false.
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
		// Maps each view id to its slot in the bindings array; the slot numbers match the indices
		// read in the private constructor.
		sViewsWithIds.put(2131297301, 2);
		sViewsWithIds.put(2131297688, 3);
		sViewsWithIds.put(2131297689, 4);
		sViewsWithIds.put(2131297690, 5);
		sViewsWithIds.put(2131298184, 6);
		sViewsWithIds.put(2131296459, 7);
	}
}
