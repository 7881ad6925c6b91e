/*
 * Concrete data binding for a list screen with a toolbar, buttons and an EpoxyRecyclerView. It
 * binds no variables, so it only locates views and keeps the dirty-flag bookkeeping the binding
 * framework expects. mapBindings fills a nine-slot array with the root at index 0 and tagged
 * children at the indices in viewIdMap, and the private constructor passes those slots to the base
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class EpoxyListBinding extends BaseEpoxyBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	private final LinearLayout rootLayout;

	/**
	 * Replaced by 1 when invalidateAll runs at the end of the constructor.
	 */
	private long dirtyFlags = -1L;

	static {
		viewIdMap.put(2131298123, 1);
		viewIdMap.put(2131297843, 2);
		viewIdMap.put(2131298234, 3);
		viewIdMap.put(2131297598, 4);
		viewIdMap.put(2131298202, 5);
		viewIdMap.put(2131296465, 6);
		viewIdMap.put(2131296466, 7);
		viewIdMap.put(2131296447, 8);
	}

	public EpoxyListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
	}

	private EpoxyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button)bindings[8], (Button)bindings[6], (Button)bindings[7], (LinearLayout)bindings[4], (EpoxyRecyclerView)bindings[2], (Toolbar)bindings[1], (TextView)bindings[5], (View)bindings[3]);
		this.rootLayout = (LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	/**
	 * No views take values from variables; clearing the flag is all that is needed to make
	 * hasPendingBindings return false.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0L);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// One bit marks a full refresh; requestRebind then schedules executeBindings.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}
}
