/*
 * Concrete label-row binding. The setters store the label (bit 2) or the callback (bit 1), and
 * invalidateAll marks bit 4. executeBindings pushes the label into labelText on bit 2 or 4 and
 * attaches the click listener to the container only on bit 4. The listener is a Callbacks object
 * built with this binding, and onClick reads the current callback at click time, so setting a new
 * callback never requires reattaching the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.ui.click.ViewClickBinder;
import app.callback.Callbacks;
import kotlin.Unit;

public class TextLabelBindingImpl extends TextLabelBinding implements Callbacks.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final View.OnClickListener clickListener;
	/**
	 * Bit 1 means the callback was set, bit 2 means the label was set, and bit 4 means a full
	 * rebind.
	 */
	private long dirtyFlags;
	private final ConstraintLayout rootLayout;

	public TextLabelBindingImpl(
			DataBindingComponent component,
			View root
	) {
		this(
				component,
				root,
				ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds)
		);
	}

	private TextLabelBindingImpl(
			DataBindingComponent component,
			View root,
			Object[] bindings
	) {
		// Slots 1 to 4 hold the label text, container, icon and caption; only the icon and caption
		// are found by id.
		super(
				component,
				root,
				0,
				(TextView) bindings[4],
				(ImageView) bindings[3],
				(LinearLayout) bindings[2],
				(TextView) bindings[1]
		);
		this.dirtyFlags = -1L;
		this.container.setTag(null);
		this.labelText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Created before invalidateAll, so the first pass has a listener to attach.
		this.clickListener = new Callbacks(this, 1);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String value = this.label;
		// Attached only on a full rebind; later callback changes need no reattaching because
		// onClick looks up the callback when the click happens.
		if ((dirty & 4L) != 0L)
			ViewClickBinder.bind(this.container, this.clickListener);
		// Mask 6 refreshes the text on a label change or a full rebind; a null label is passed on
		// unchanged.
		if ((dirty & 6L) != 0L)
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, value);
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
		// 66 selects the callback and 109 the label; other ids return false.
		if (66 == variableId) {
			setCallback((Function0<kotlin.Unit>) value);
		} else if (109 == variableId) {
			setLabel((String) value);
		} else
			isHandled = false;
		return isHandled;
	}

	public void setCallback(
			Function0<kotlin.Unit> callback
	) {
		this.callback = callback;
		synchronized (this) {
			// Bit 1 drives no view update in executeBindings, so the pass it requests only clears
			// the flags.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(66);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId
	) {
		return false;
	}

	public void setLabel(
			String label
	) {
		this.label = label;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(109);
		super.requestRebind();
	}

	@Override
	public final void onClick(
			int sourceId,
			View view
	) {
		Function0<kotlin.Unit> callback = this.callback;
		// With no callback set, a click is ignored; the returned Unit is discarded.
		if (callback != null) {
			kotlin.Unit unit = (kotlin.Unit) callback.invoke();
		}
	}

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the icon (slot 3) and the caption (slot 4) are found by id.
		sViewsWithIds.put(2131297227, 3);
		sViewsWithIds.put(2131297226, 4);
	}
}
