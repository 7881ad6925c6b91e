/*
 * Concrete binding for a screen with a toolbar, a SwipeRefreshLayout and a MateWebview inside a
 * LinearLayout root. mapBindings fills four slots: the root in slot 0, then, through
 * sViewsWithIds, the toolbar, refresh layout and web view in slots 1 to 3. No variables are bound,
 * so a pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public class WebviewRefreshBinding extends BaseWebviewBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Non-zero while a binding pass is pending.
	 */
	private long dirtyFlags;
	private final LinearLayout rootLayout;

	public WebviewRefreshBinding(
			DataBindingComponent component,
			View root
	) {
		this(
				component,
				root,
				ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds)
		);
	}

	private WebviewRefreshBinding(
			DataBindingComponent component,
			View root,
			Object[] bindings
	) {
		// The parent expects the refresh layout, toolbar and web view in that order, which reads
		// slots 2, 1 and 3.
		super(
				component,
				root,
				0,
				(SwipeRefreshLayout) bindings[2],
				(Toolbar) bindings[1],
				(MateWebview) bindings[3]
		);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Schedules the first pass; hasPendingBindings reports true until it runs.
		invalidateAll();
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
		// These slot numbers must agree with the casts in the private constructor.
		sViewsWithIds.put(2131298123, 1);
		sViewsWithIds.put(2131298052, 2);
		sViewsWithIds.put(2131298273, 3);
	}
}
