/*
 * Concrete binding for a layout with just a toolbar and its title, passed on to ToolbarBinding2.
 * It has no variables, so executeBindings only clears the dirty flag. hasPendingBindings therefore
 * reports whether invalidateAll has run since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarOnlyBinding extends ToolbarBinding2 {
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	private final LinearLayout rootLayout;

	private long dirtyFlags = -1L;

	static {
		// The private constructor casts slot 1 to Toolbar and slot 2 to TextView; slot 0 is the
		// root LinearLayout.
		viewIdMap.put(2131298123, 1);
		viewIdMap.put(2131298176, 2);
	}

	public ToolbarOnlyBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	private ToolbarOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Toolbar)bindings[1], (TextView)bindings[2]);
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
			// Bit 1 keeps hasPendingBindings true until the scheduled executeBindings clears it.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}
}
