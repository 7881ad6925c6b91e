/*
 * Abstract data-binding holder for a row with a divider view and a caption. Its three nullable
 * variables (count, label, hint) are changed through abstract setters that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
	public final View dividerView;

	public final TextView captionView;

	protected Integer count;

	protected String label;

	protected String hint;

	protected ItemActionBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, TextView captionView) {
		super(bindingComponent, root, localFieldCount);
		this.dividerView = dividerView;
		this.captionView = captionView;
	}

	public abstract void setCount(Integer count);

	public abstract void setLabel(String label);

	public abstract void setHint(String hint);
}
