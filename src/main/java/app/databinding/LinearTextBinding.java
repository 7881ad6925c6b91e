/*
 * Abstract data-binding holder for a LinearLayout and a TextView, with a protected label string
 * for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
	public final LinearLayout container;

	public final TextView textView;

	protected String label;

	protected LinearTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.textView = textView;
	}
}
